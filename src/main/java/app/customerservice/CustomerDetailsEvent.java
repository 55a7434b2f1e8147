/*
 * Event hierarchy whose only case, Done, is one shared instance.
 */
package app.customerservice;

public abstract class CustomerDetailsEvent {
    public static final class Done extends CustomerDetailsEvent {
        public static final CustomerDetailsEvent.Done INSTANCE = new CustomerDetailsEvent.Done();
    }
}

/*
 * Combines two handlers into one that passes the same provider to the first and then to the
 * second; nesting instances builds a chain in registration order.
 */
package app.injection;

public final class CompositeConsumer<T> implements e9.a_2.a_3<T> {
    public final e9.a_2.a_3<T> first;
    public final e9.a_2.a_3<T> second;

    public CompositeConsumer(e9.a_2.a_3<T> first, e9.a_2.a_3<T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void c(e9.b_2<T> provider) {
        e9.a_2.a_3 firstHandler = this.first;
        e9.a_2.a_3 secondHandler = this.second;
        firstHandler.c(provider);
        secondHandler.c(provider);
    }
}

package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for the app. The app declares no
 * binding adapters that need a component, so it is empty.
 */
public interface DataBindingComponent {
}

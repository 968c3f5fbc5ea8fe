package androidx.databinding;

/**
 * The component that the data-binding runtime hands to the app's bindings (the data-binding
 * compiler writes it for each app). The app's binding adapters are static methods, so it asks for
 * no adapter instances.
 */
public interface DataBindingComponent {
}

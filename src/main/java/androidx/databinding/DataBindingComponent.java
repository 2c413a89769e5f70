package androidx.databinding;

/**
 * The component type that the data binding compiler writes into an app. The app declares no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}

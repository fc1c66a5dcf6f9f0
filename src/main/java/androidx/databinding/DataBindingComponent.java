package androidx.databinding;

/**
 * The app's binding component: the layouts use no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}

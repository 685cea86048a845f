package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the holder of instance binding adapters.
 * This app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}

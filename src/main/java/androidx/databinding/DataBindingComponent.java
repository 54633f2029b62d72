package androidx.databinding;

/**
 * Per-app component interface of data binding. The app's binding adapters are all static, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}

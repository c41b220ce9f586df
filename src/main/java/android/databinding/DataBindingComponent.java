package android.databinding;

/**
 * Written by the data-binding compiler for each app. This app's binding adapters are all static,
 * so it declares no getters.
 */
public interface DataBindingComponent {
}

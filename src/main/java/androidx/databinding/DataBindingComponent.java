package androidx.databinding;

/**
 * The app's data binding component. The data binding compiler of a Gradle build generates this
 * interface; no generator runs here, so it is written out. All binding adapters of the app are
 * static functions, so the component declares no getters.
 */
public interface DataBindingComponent {
}

package feature.about.viewmodel;

/**
 * Whether AboutViewModel is in the component's view-model maps: always.
 */
public final class AboutViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

package feature.about.viewmodel;

/**
 * The key of AboutViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class AboutViewModelKey {
    public static final String type = "feature.about.viewmodel.AboutViewModel";
}

package feature.about.viewmodel;

/**
 * The flag key of AboutViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class AboutViewModelFlagKey {
    public static final String type = "feature.about.viewmodel.AboutViewModel";
}

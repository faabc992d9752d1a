/*
 * Same text as TrailerAutoplayViewModelFlagKey.type; both are compile-time constants that Java
 * inlines into the code that reads them.
 */
package feature.trailer_autoplay_setting.viewmodel;

/**
 * The key of TrailerAutoplayViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class TrailerAutoplayViewModelKey {
    public static final String type = "feature.trailer_autoplay_setting.viewmodel.TrailerAutoplayViewModel";
}

/*
 * Holds the same class name string as MainViewModelFlagKey, under a separate constant.
 */
package app.mainui;

/**
 * The key of MainViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class MainViewModelKey {
    public static final String type = "app.mainui.MainViewModel";
}

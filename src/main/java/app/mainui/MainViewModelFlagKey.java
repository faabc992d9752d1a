/*
 * Holds MainViewModel's fully qualified class name as a string constant.
 */
package app.mainui;

/**
 * The flag key of MainViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class MainViewModelFlagKey {
    public static final String type = "app.mainui.MainViewModel";
}

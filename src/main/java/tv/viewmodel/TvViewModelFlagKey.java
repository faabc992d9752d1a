/*
 * A string literal, so the compiler doesn't catch a rename or move of TvViewModel.
 */
package tv.viewmodel;

/**
 * The flag key of TvViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class TvViewModelFlagKey {
    public static final String type = "tv.viewmodel.TvViewModel";
}

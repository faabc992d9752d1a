/*
 * Hardcoded, so this string has to be edited by hand if TvViewModel is renamed or moved.
 */
package tv.viewmodel;

/**
 * The key of TvViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class TvViewModelKey {
    public static final String type = "tv.viewmodel.TvViewModel";
}

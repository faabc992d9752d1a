/*
 * Hardcoded string, so it has to be edited by hand if HomeViewModel is renamed or moved.
 */
package webinar.home.viewmodel;

/**
 * The key of HomeViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class HomeViewModelKey {
    public static final String type = "webinar.home.viewmodel.HomeViewModel";
}

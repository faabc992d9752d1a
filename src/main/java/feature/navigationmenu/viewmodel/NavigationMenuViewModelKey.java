package feature.navigationmenu.viewmodel;

/**
 * The key of NavigationMenuViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class NavigationMenuViewModelKey {
    public static final String type = "feature.navigationmenu.viewmodel.NavigationMenuViewModel";
}

package feature.navigationmenu.viewmodel;

/**
 * Whether NavigationMenuViewModel is in the component's view-model maps: always.
 */
public final class NavigationMenuViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

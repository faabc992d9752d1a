/*
 * Static setters that put the component's navigator and clock into the fragment's fields, which
 * must therefore be visible from this package.
 */
package app.webinar.navigation_menu;

import app.core.Clock;
import app.setting.SettingsNavigation;

public final class NavigationMenuBottomSheetFragmentMembers {
    public static void injectNavigator(NavigationMenuBottomSheetFragment instance, SettingsNavigation presenter) {
        instance.navigator = presenter;
    }

    /**
     * The component passes a clock here; it lands in the fragment's Clock field.
     */
    public static void injectClock(NavigationMenuBottomSheetFragment instance, Clock clock) {
        instance.clock = clock;
    }
}

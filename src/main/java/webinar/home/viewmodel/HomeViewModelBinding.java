/*
 * Always answers true; nothing at runtime turns this binding off.
 */
package webinar.home.viewmodel;

/**
 * Whether HomeViewModel is in the component's view-model maps: always.
 */
public final class HomeViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

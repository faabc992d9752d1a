/*
 * Answers true on every call, with no input or state involved.
 */
package app.mainui;

/**
 * Whether MainViewModel is in the component's view-model maps: always.
 */
public final class MainViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

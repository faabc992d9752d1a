/*
 * Always answers true, so no runtime switch turns this binding off.
 */
package tv.viewmodel;

/**
 * Whether TvViewModel is in the component's view-model maps: always.
 */
public final class TvViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

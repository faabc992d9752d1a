/*
 * Always answers true; nothing at runtime turns this binding off.
 */
package vod;

/**
 * Whether VodViewModel is in the component's view-model maps: always.
 */
public final class VodViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

/*
 * Holds no state, so enabled can be called from any thread and before any setup.
 */
package app.webinar.detail;

/**
 * Whether TelvanorDetailViewModel is in the component's view-model maps: always.
 */
public final class TelvanorDetailViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

/*
 * One static method that returns the constant true; no flag, field or argument can change it.
 */
package feature.trailer_autoplay_setting.viewmodel;

/**
 * Whether TrailerAutoplayViewModel is in the component's view-model maps: always.
 */
public final class TrailerAutoplayViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

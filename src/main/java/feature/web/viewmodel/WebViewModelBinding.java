/*
 * One static method that returns the constant true and reads no state.
 */
package feature.web.viewmodel;

/**
 * Whether WebViewModel is in the component's view-model maps: always.
 */
public final class WebViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

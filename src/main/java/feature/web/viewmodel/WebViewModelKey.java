/*
 * Same text as WebViewModelFlagKey.type, so both keys identify the same class name.
 */
package feature.web.viewmodel;

/**
 * The key of WebViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class WebViewModelKey {
    public static final String type = "feature.web.viewmodel.WebViewModel";
}

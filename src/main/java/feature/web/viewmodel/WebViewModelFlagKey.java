/*
 * A compile-time constant holding WebViewModel's fully qualified name, which Java inlines into its
 * readers.
 */
package feature.web.viewmodel;

/**
 * The flag key of WebViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class WebViewModelFlagKey {
    public static final String type = "feature.web.viewmodel.WebViewModel";
}

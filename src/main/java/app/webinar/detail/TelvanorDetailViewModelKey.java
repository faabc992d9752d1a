/*
 * Holds the same string as the flag key; Java inlines it where read.
 */
package app.webinar.detail;

/**
 * The key of TelvanorDetailViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class TelvanorDetailViewModelKey {
    public static final String type = "app.webinar.detail.TelvanorDetailViewModel";
}

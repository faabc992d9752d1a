/*
 * Hardcoded string that has to change by hand if VodViewModel moves.
 */
package vod;

/**
 * The key of VodViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class VodViewModelKey {
    public static final String type = "vod.VodViewModel";
}

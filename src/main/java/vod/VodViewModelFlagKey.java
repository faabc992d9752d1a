/*
 * A string literal, so the compiler doesn't catch a rename or move of VodViewModel.
 */
package vod;

/**
 * The flag key of VodViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class VodViewModelFlagKey {
    public static final String type = "vod.VodViewModel";
}

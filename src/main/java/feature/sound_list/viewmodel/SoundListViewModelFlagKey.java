/*
 * A compile-time String constant; Java copies such constants into the classes that read them, so a
 * change needs those recompiled.
 */
package feature.sound_list.viewmodel;

/**
 * The flag key of SoundListViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class SoundListViewModelFlagKey {
    public static final String type = "com.m3.webinar.feature.soundlist.viewmodel.SoundListViewModel";
}

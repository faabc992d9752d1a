/*
 * Holds the same string as SoundListViewModelFlagKey.type, so the two keys name one view model.
 */
package com.m3.webinar.feature.soundlist.viewmodel;

/**
 * The key of SoundListViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class SoundListViewModelKey {
    public static final String type = "com.m3.webinar.feature.soundlist.viewmodel.SoundListViewModel";
}

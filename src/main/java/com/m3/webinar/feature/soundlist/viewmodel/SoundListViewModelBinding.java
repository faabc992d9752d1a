/*
 * A fixed switch: enabled() ignores all state and returns the same value on every call.
 */
package com.m3.webinar.feature.soundlist.viewmodel;

/**
 * Whether SoundListViewModel is in the component's view-model maps: always.
 */
public final class SoundListViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

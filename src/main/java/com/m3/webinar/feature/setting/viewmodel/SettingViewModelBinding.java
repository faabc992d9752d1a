/*
 * A fixed switch: enabled() ignores all state and returns the same value on every call.
 */
package com.m3.webinar.feature.setting.viewmodel;

/**
 * Whether SettingViewModel is in the component's view-model maps: always.
 */
public final class SettingViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

/*
 * A fixed switch: enabled() takes no input and gives the same answer on every call.
 */
package com.m3.webinar.feature.forceupdate.viewmodel;

/**
 * Whether ForceUpdateViewModel is in the component's view-model maps: always.
 */
public final class ForceUpdateViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

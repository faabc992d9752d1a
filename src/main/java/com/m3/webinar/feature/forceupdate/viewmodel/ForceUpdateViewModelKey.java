/*
 * One string constant, identical to ForceUpdateViewModelFlagKey.type; renaming the view model
 * class leaves both strings stale until each is changed.
 */
package com.m3.webinar.feature.forceupdate.viewmodel;

/**
 * The key of ForceUpdateViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class ForceUpdateViewModelKey {
    public static final String type = "com.m3.webinar.feature.forceupdate.viewmodel.ForceUpdateViewModel";
}

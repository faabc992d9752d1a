/*
 * Holds the same string as SplashViewModelFlagKey.type, so the two keys name one view model.
 */
package com.m3.webinar.feature.splash.viewmodel;

/**
 * The key of SplashViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class SplashViewModelKey {
    public static final String type = "com.m3.webinar.feature.splash.viewmodel.SplashViewModel";
}

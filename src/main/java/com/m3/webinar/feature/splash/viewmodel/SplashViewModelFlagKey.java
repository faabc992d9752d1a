/*
 * One string constant, equal to SplashViewModelKey.type; both must follow the view model's class
 * name.
 */
package com.m3.webinar.feature.splash.viewmodel;

/**
 * The flag key of SplashViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class SplashViewModelFlagKey {
    public static final String type = "com.m3.webinar.feature.splash.viewmodel.SplashViewModel";
}

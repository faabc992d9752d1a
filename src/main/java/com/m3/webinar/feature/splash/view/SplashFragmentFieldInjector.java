/*
 * Stores the given Navigator in SplashFragment's navigator field, which cannot be private.
 */
package com.m3.webinar.feature.splash.view;

import routing.Navigator;

public final class SplashFragmentFieldInjector {
    public static void injectField(SplashFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }
}

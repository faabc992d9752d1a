/*
 * One static setter that writes the navigator straight into the fragment, with no checks.
 */
package com.m3.webinar.feature.vod.view;

import vod.Navigator;

public final class VodFragmentFieldInjector {
    /**
     * Direct field write; navigator must stay non-private.
     */
    public static void injectField(VodFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }
}

package com.m3.webinar.ui.view;

/**
 * The component is cast to this type to inject MainActivity.
 */
public interface MainActivityEntryPoint {
    void inject(MainActivity activity);
}

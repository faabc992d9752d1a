package com.m3.webinar.ui.view;

/**
 * The component is cast to this type to inject OneLinkLaunchActivity.
 */
public interface OneLinkLaunchActivityEntryPoint {
    void inject(OneLinkLaunchActivity activity);
}

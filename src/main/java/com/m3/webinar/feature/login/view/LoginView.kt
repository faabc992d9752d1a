/*
 * Declares a LoginActivity extension that accepts a view group and does nothing with it.
 */
package com.m3.webinar.feature.login.view

import android.view.ViewGroup

fun LoginActivity.setupViewGroup(
    viewGroup: ViewGroup,
) {
    // Intentionally empty.
}

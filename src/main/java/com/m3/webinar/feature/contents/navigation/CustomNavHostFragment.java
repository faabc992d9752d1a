/*
 * Registers one extra navigator, a ContentNavigator, on this host's NavController right after the
 * base NavHostFragment has created the controller, so graphs hosted here can use that navigator as
 * well as the standard ones.
 */
package com.m3.webinar.feature.contents.navigation;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import navigator.ContentNavigator;

public final class CustomNavHostFragment extends NavHostFragment {

    @Override
    protected void onCreateNavController(NavController navController) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        // The base call installs the standard navigators first; the custom one is then added to
        // the same provider.
        super.onCreateNavController(navController);
        NavigatorProvider navigatorProvider = navController.getNavigatorProvider();
        Intrinsics.checkNotNullExpressionValue(navigatorProvider, "navController.navigatorProvider");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The navigator receives the host context, this fragment's child FragmentManager and this
        // fragment's id; requireContext throws if the fragment is not attached.
        navigatorProvider.addNavigator(new ContentNavigator(requireContext, childFragmentManager, getId()));
    }
}

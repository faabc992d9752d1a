/*
 * Starts the view model's work when the view is created and on each resume, and cancels it on
 * pause. The events that result are routed to the navigator. Each event opens one screen and then
 * finishes the host activity.
 */
package com.m3.webinar.feature.splash.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.m3.webinar.R
import com.m3.webinar.feature.splash.viewmodel.SplashViewModel
import com.m3.webinar.feature.splash.viewmodel.SplashViewModel.SplashEvent
import kotlinx.coroutines.launch
import routing.Navigator

/**
 * The first screen: once the login state is known it opens the contents or the login screen and
 * closes its activity, so back does not return here.
 */
class SplashFragment : HiltSplashFragment(R.layout.fragment_splash) {

    lateinit var navigator: Navigator

    private val viewModel: SplashViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view's lifecycle rather than the fragment's, so it stops
            // when the view is destroyed and restarts on each start; requireActivity throws if an
            // event arrives while the fragment is detached.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    val activity = requireActivity()
                    when (event) {
                        SplashEvent.Authenticated -> navigator.openContents(activity)
                        SplashEvent.Unauthenticated -> navigator.openLogin(activity)
                    }
                    // Runs after both branches, so the splash screen is left whichever screen
                    // opens.
                    activity.finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: the work cancelled here is started again on the next resume.
        viewModel.cancelJob()
    }
}

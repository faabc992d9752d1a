package com.m3.webinar.feature.force_update.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.appupdate.AppUpdateItem
import app.ui.activity.ActivityUrlOpener
import forceupdate.Layouts
import forceupdate.Strings

import databinding.ForceUpdateBinding
import com.m3.webinar.feature.forceupdate.viewmodel.ForceUpdateViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * UI entry point for displaying force update message to the user.
 *
 * @see ForceUpdateActivity.Companion.createIntent
 */
class ForceUpdateActivity : ForceUpdateActivityBase(Layouts.activityForceUpdate) {

    @Inject
    lateinit var navigator: ActivityUrlOpener

    private val viewModel by viewModels<ForceUpdateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draw edge to edge and display the status bar icons with dark tint.
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView)
            .isAppearanceLightStatusBars = true

        lifecycleScope.launch {
            // Collects only while at least STARTED, so openUrl never runs on a stopped activity;
            // collection restarts on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { navigationEffect ->
                    when (navigationEffect) {
                        is ForceUpdateViewModel.Event.PlayStore -> {
                            navigator.openUrl(activity = this@ForceUpdateActivity, url = navigationEffect.url)
                        }
                    }
                }
            }
        }

        // A missing extra or one of another type throws IllegalArgumentException, so this screen
        // must be launched through createIntent.
        val item = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The typed overload exists from API 33; older releases use the untyped call with
                // a safe cast.
                intent.getParcelableExtra(KEY_ITEM, AppUpdateItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(KEY_ITEM) as? AppUpdateItem
            }
        )

        // Needs the layout already in place as content, otherwise ContentViewProvider throws.
        val binding = ForceUpdateBinding.bind(ContentViewProvider(this))
        // A null message shows the default string instead.
        binding.message.text = item.message ?: getString(Strings.defaultMessage)
        binding.updateButton.setOnClickListener {
            viewModel.onClickUpdateButton(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the opened URL.
        viewModel.onResume()
    }

    /**
     * Intent factory for [ForceUpdateActivity].
     */
    companion object {

        /**
         * Key for [AppUpdateItem] to be provided and required for this screen.
         */
        private const val KEY_ITEM = "args_key_item"

        /**
         * Create target Intent for showing information about force-update scenario.
         *
         * @param context  Context to use.
         * @param item     [AppUpdateItem] instance containing details about required update.
         * @return Intent for target screen.
         */
        fun createIntent(context: Context, item: AppUpdateItem): Intent =
            Intent(context, ForceUpdateActivity::class.java).apply {
                // Written under the same key that onCreate reads.
                putExtra(KEY_ITEM, item)
            }
    }
}

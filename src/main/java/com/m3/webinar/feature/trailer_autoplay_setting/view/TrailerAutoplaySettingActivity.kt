/*
 * Shows a settings screen that lists every TrailerAutoplay option as a row and marks the row
 * matching the view model's selected value. onCreate builds the rows once, all unselected, binds
 * the layout, sets the toolbar as the action bar and pads the views for the system bars and
 * keyboard. A row's callback passes a selection to the view model and does not change the rows
 * itself. A collector that runs while the screen is started redraws the list whenever the
 * selection changes. Leaving by up navigation or finish plays a slide transition.
 */
package com.m3.webinar.feature.trailer_autoplay_setting.view

import adapter.ItemAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.TrailerAutoplayBinding
import app.ui.ext.getActionBarSize
import app.ui.ext.overrideSlideTransition
import item.TrailerOptionItem
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import resource.LayoutIds
import app.notification.settings.TrailerAutoplay
import feature.trailer_autoplay_setting.viewmodel.TrailerAutoplayViewModel

class TrailerAutoplaySettingActivity :
    HiltTrailerAutoplaySettingActivity(LayoutIds.TRAILER_AUTOPLAY_SETTING) {
    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, TrailerAutoplaySettingActivity::class.java)
    }

    private val viewModel: TrailerAutoplayViewModel by viewModels()

    /**
     * Returning true reports the up action as handled after finishing.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide animation applies to this exit.
        overrideSlideTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            false

        val adapter = ItemAdapter()
        // Each row starts unselected; the collector below marks the current one when the flow
        // emits.
        val items = TrailerAutoplay.entries.map {
            TrailerOptionItem(it, false) {
                viewModel.select(it)
            }
        }
        adapter.setItems(items)

        // The layout's root is the first child of the content frame set by the constructor.
        val view = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        val binding = TrailerAutoplayBinding.bind(view)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
        with(binding.recyclerView) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@TrailerAutoplaySettingActivity)
        }
        // The union of system bar and IME insets gives the larger value per side, so the bottom
        // padding covers whichever is taller. The toolbar grows by the top inset, e.g. a 56px
        // action bar with a 24px status bar becomes 80px. CONSUMED stops the insets reaching child
        // views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.ime()
            )
            binding.root.updatePadding(bottom = insets.bottom)
            binding.toolbar.updatePadding(top = insets.top)
            binding.toolbar.layoutParams.height = getActionBarSize() + insets.top
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }
        lifecycleScope.launch {
            // Collection stops when the screen stops and restarts on start. distinctUntilChanged
            // skips repeated equal values, and each redraw copies the original rows, so only the
            // matching row is selected.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selected
                    .distinctUntilChanged()
                    .collect { selected ->
                        adapter.setItems(items.map { it.copy(selected = it.value == selected) })
                    }
            }
        }
    }
}

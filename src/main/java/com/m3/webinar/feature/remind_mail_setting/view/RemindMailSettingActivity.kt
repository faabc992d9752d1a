/*
 * Shows a reminder-mail setting screen with two toggle rows, enable and disable, plus a save
 * button, and forwards taps to the view model. onCreate builds the rows, binds the layout the
 * superclass already set, and sets up the toolbar and window insets. It then starts three
 * collectors tied to the STARTED state. Toggle state redraws the list, messages show a snackbar,
 * and NavigateBack events go to the injected navigator.
 */
package com.m3.webinar.feature.remind_mail_setting.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.ActivityCallback
import app.listeners.ReminderLayouts
import app.listeners.ReminderStrings
import app.ui.ext.getActionBarSize
import app.ui.ext.overrideSlideTransition
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import adapter.ItemAdapter
import databinding.RemindMailSettingBinding
import model.ToggleItem
import feature.remind_mail_setting.viewmodel.RemindMailSettingViewModel

/**
 * The layout id goes to the superclass constructor, and onCreate expects that layout as the first
 * child of the content view.
 */
@AndroidEntryPoint
class RemindMailSettingActivity : HiltRemindMailSettingActivity(
    ReminderLayouts.REMIND_MAIL_SETTING
){
    companion object {
        /**
         * The intent carries no extras, so the screen's state comes only from the view model.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, RemindMailSettingActivity::class.java)
        }
    }

    private val viewModel by viewModels<RemindMailSettingViewModel>()

    @Inject
    lateinit var navigator: ActivityCallback

    /**
     * Up calls finish so that Up also gets the slide transition applied there.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The slide transition is applied after super.finish, for Up and for every other finish call.
     */
    override fun finish() {
        super.finish()
        overrideSlideTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 全面に広げる。
        enableEdgeToEdge()
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = false
        }
        // Both rows start untoggled until toggleState emits, and the collector copies these items
        // so their onClick handlers are kept.
        val enableSetting = ToggleItem(
            title = getString(ReminderStrings.ENABLE),
            isToggled = false,
            onClick = { enableReminder() }
        )
        val disableSetting = ToggleItem(
            title = getString(ReminderStrings.DISABLE),
            isToggled = false,
            onClick = { disableReminder() }
        )
        val adapter = ItemAdapter()
        adapter.submitList(listOf(enableSetting, disableSetting))

        // This throws if the content view has no child, meaning the layout was never set.
        val binding = RemindMailSettingBinding.bind(
            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        )

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.saveButton.setOnClickListener {
            onSaveClicked()
        }
        // IME insets are included in the bottom padding, so the save area rises with the keyboard.
        // With a top inset of 24 and an action bar size of 56, the toolbar gets 24 top padding and
        // a height of 80. Returning CONSUMED stops child views from padding again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                systemBarInsets.bottom
            )
            binding.toolbar.apply {
                setPadding(
                    paddingLeft,
                    systemBarInsets.top,
                    paddingRight,
                    paddingBottom
                )
                layoutParams.height = this@RemindMailSettingActivity.getActionBarSize() + systemBarInsets.top
            }
            WindowInsetsCompat.CONSUMED
        }

        // repeatOnLifecycle cancels collection at stop and restarts it on each start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null values are skipped, leaving both rows off. Otherwise exactly one row is on:
                // true turns on enable and turns off disable.
                viewModel.toggleState.filterNotNull().collect { isEnabled ->
                    adapter.submitList(
                        listOf(
                            enableSetting.copy(isToggled = isEnabled),
                            disableSetting.copy(isToggled = !isEnabled)
                        )
                    )
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // This rebinds the same content child to get a root for the snackbar.
                viewModel.messages.collect { message ->
                    Snackbar.make(
                        RemindMailSettingBinding.bind(
                            findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
                                ?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
                        ).root,
                        message,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        RemindMailSettingViewModel.Event.NavigateBack -> navigator.onActivity(
                            activity = this@RemindMailSettingActivity
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the view model changes row state; a tap shows only after toggleState emits.
     */
    private fun enableReminder() {
        viewModel.setReminderEnabled(true)
    }

    private fun disableReminder() {
        viewModel.setReminderEnabled(false)
    }

    /**
     * Any result of saving reaches this screen only through the messages and events flows
     * collected in onCreate.
     */
    private fun onSaveClicked() {
        viewModel.onSave()
    }
}

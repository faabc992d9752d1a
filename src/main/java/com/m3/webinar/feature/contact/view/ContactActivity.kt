/*
 * Collects a contact message and sends it through ContactViewModel, drawing the screen edge to
 * edge. Each text change pushes the whole input into the view model, and the button asks it to
 * send. Four collectors, active only while the screen is started, apply the view model's results
 * back to the views: error snackbars, navigation, and the enabled state of the input and the
 * button. Every way out of the screen passes through finish, so its slide transition is applied
 * once in one place.
 */
package com.m3.webinar.feature.contact.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import app.activity.callback.ActivityHandler
import contact.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityContactBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.ext.getActionBarSize
import app.ui.ext.overrideSlideTransition
import app.contact.ContactViewModel
import app.contact.ContactViewModel.NavigationEvent as Navigation

/**
 * Screen with a message input and a send button.
 */
@AndroidEntryPoint
class ContactActivity : HiltContactActivity(R.layout.activity_contact) {
    companion object {
        /**
         * The intent carries no extras, so the screen starts with an empty message.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, ContactActivity::class.java)
        }
    }

    @Inject
    lateinit var navigator: ActivityHandler

    private val viewModel: ContactViewModel by viewModels()

    override fun onSupportNavigateUp(): Boolean {
        // Going through finish, not just returning true, keeps the exit transition.
        finish()
        return true
    }

    override fun finish() {
        super.finish()
        // This runs after super.finish so the transition override applies to Up, the dialog button
        // and any other finish call alike.
        overrideSlideTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // False gives light status bar icons, suited to a dark toolbar behind them.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false

        // The view extension returns the first child of the content frame and throws
        // IllegalStateException if it is empty. The superclass constructor's layout id must
        // therefore already have set the content.
        ActivityContactBinding.bind(view).apply {
            setSupportActionBar(toolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            inputText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable becomes an empty string, so the view model always gets
                    // non-null text.
                    viewModel.setMessageInput(s?.toString() ?: "")
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            submitButton.setOnClickListener {
                viewModel.sendContact()
            }

            // The system-bar and IME insets are merged, so the bottom padding matches whichever is
            // taller, keyboard or navigation bar.
            ViewCompat.setOnApplyWindowInsetsListener(root) { _, windowInsets ->
                val insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or
                            WindowInsetsCompat.Type.ime()
                )

                root.updatePadding(
                    bottom = insets.bottom
                )

                toolbar.updatePadding(
                    top = insets.top
                )

                // If the action bar size is 56 and the top inset is 24, the toolbar gets 80 with
                // 24 of top padding, leaving 56 for its contents.
                toolbar.layoutParams.height = getActionBarSize() + insets.top

                // Consuming the insets stops child views from padding themselves a second time.
                WindowInsetsCompat.CONSUMED
            }
        }

        lifecycleScope.launch {
            // The collection is cancelled on stop and restarted on start, so no view is touched
            // while the screen is hidden.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorMessage.collect {
                    ActivityContactBinding.bind(view).apply {
                        Snackbar.make(this.snackbarAnchor, it, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigation.collect {
                    when (it) {
                        is Navigation.Finish -> {
                            // The dialog's button closes the screen.
                            AlertDialog.Builder(this@ContactActivity).setTitle(
                                getString(R.string.contact_dialog_title)
                            ).setMessage(
                                getString(R.string.contact_dialog_message)
                            ).setPositiveButton(
                                getString(R.string.contact_dialog_positive)
                            ) { _, _ -> finish() }.show()
                        }

                        is Navigation.Login -> {
                            // The screen stays open under the login screen.
                            navigator.openLogin(this@ContactActivity)
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.notSending.collect {
                    ActivityContactBinding.bind(view).apply {
                        // The input stays locked while a send is in progress.
                        inputText.isEnabled = it
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sendEnabled.collect {
                    ActivityContactBinding.bind(view).apply {
                        submitButton.isEnabled = it
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the return from the login screen.
        viewModel.onCancel()
    }
}

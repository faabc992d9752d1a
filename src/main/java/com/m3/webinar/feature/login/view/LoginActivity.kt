/*
 * Binds the login form to LoginViewModel. Text edits and clicks go into the view model, and its
 * flows drive the button, the progress bar, the announcement, the error text and navigation. All
 * collectors run only while the activity is started, and they start again each time it returns to
 * that state. The injected navigator carries out the navigation events, and opening the contents
 * also closes this screen.
 */
package com.m3.webinar.feature.login.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import auth.AuthError
import com.m3.webinar.R
import com.m3.webinar.databinding.ActivityLoginBinding
import feature.login.viewmodel.LoginViewModel
import feature.login.viewmodel.LoginViewModel.NavigationEvent
import kotlinx.coroutines.launch
import login.LoginPresenter

/**
 * Login with id and password. A wrong id or password shows an error; an account whose profile is
 * not yet confirmed gets a link to the page that confirms it.
 */
class LoginActivity : LoginActivityBase(R.layout.activity_login) {

    /**
     * Must be set before a navigation event arrives; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigator: LoginPresenter

    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the layout already inflated from the id passed to the base constructor instead of
        // inflating a second copy.
        val binding = ActivityLoginBinding.bind(findViewById(R.id.loginRoot))

        // A null Editable becomes an empty string, so the view model always receives a non-null
        // id, and the password line below does the same.
        binding.loginIdEdit.doAfterTextChanged { viewModel.setLoginId(it?.toString().orEmpty()) }
        binding.passwordEdit.doAfterTextChanged { viewModel.setPassword(it?.toString().orEmpty()) }
        binding.loginButton.setOnClickListener { viewModel.onClickLogin() }
        binding.forgotPasswordLink.setOnClickListener { viewModel.onClickForgotPassword() }
        binding.profileCheckLink.setOnClickListener { viewModel.onClickProfileCheckUncompletedLink() }
        // The id and password page is this screen; its view is logged when it first opens.
        if (savedInstanceState == null) viewModel.onEopLinkClicked()

        // repeatOnLifecycle cancels the child coroutines on stop and launches them again on start,
        // so no view is updated while the activity is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own coroutine because collect suspends for as long as the
                // flow runs, so in one shared coroutine the later collectors would never start.
                launch {
                    viewModel.loginEnabled.collect { binding.loginButton.isEnabled = it }
                }
                launch {
                    // The view model clears this flag while a login is under way.
                    viewModel.progressHidden.collect { binding.progress.isVisible = !it }
                }
                launch {
                    viewModel.announcements.collect { item ->
                        binding.announcementText.text = item?.text
                        binding.announcementText.isVisible = item != null
                    }
                }
                launch {
                    // ProfileCheckFailed hides the error text and shows the confirm link, any
                    // other error shows the text, with WrongCredentials picking its own message,
                    // and null hides both.
                    viewModel.profileCheck.collect { error ->
                        binding.errorText.isVisible = error != null && error !is AuthError.ProfileCheckFailed
                        // The message is set even while the text is hidden, and a null error falls
                        // back to the generic failure string.
                        binding.errorText.setText(
                            if (error is AuthError.WrongCredentials) R.string.login_wrong_credentials
                            else R.string.login_failed
                        )
                        binding.profileCheckLink.isVisible = error is AuthError.ProfileCheckFailed
                    }
                }
                launch {
                    viewModel.navigationEvents.collect { event ->
                        when (event) {
                            NavigationEvent.Contents -> {
                                navigator.openContents(this@LoginActivity)
                                // Finishing takes the login screen off the back stack once the
                                // contents are open.
                                finish()
                            }
                            is NavigationEvent.ProfileCheckUncompletedLink ->
                                navigator.openWebUrl(this@LoginActivity, event.url)
                            NavigationEvent.ForgotPassword -> navigator.openPasswordReset(this@LoginActivity)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras.
         */
        fun createIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }
}

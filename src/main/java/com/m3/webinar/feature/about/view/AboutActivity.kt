/*
 * A screen whose three text rows only report taps to AboutViewModel; the view model answers with
 * events, and a collector running while the screen is started turns each into a navigator call
 * that opens the matching page. Leaving through the up button tells the view model first and then
 * closes the screen with a slide transition.
 */
package com.m3.webinar.feature.about.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.about.LicenseAndPolicyNavigation
import app.ui.ext.overrideSlideTransition
import com.m3.webinar.R
import com.m3.webinar.databinding.ActivityAboutBinding
import feature.about.viewmodel.AboutViewModel
import feature.about.viewmodel.AboutViewModel.AboutEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Terms of service, privacy policy and the open-source licences.
 */
class AboutActivity : HiltAboutActivity(R.layout.activity_about) {
    @Inject
    lateinit var navigator: LicenseAndPolicyNavigation

    private val viewModel: AboutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set by the base constructor, so the root view is the first child of the
        // content frame and is bound rather than inflated again.
        val binding = ActivityAboutBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.about_title)
        binding.termsOfServiceText.setOnClickListener { viewModel.onClickTermsOfService() }
        binding.privacyPolicyText.setOnClickListener { viewModel.onClickPrivacyPolicy() }
        binding.licenseText.setOnClickListener { viewModel.onClickLicense() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts on each return to STARTED, so navigation never runs while
                // the screen is in the background.
                viewModel.events.collect { event ->
                    when (event) {
                        AboutEvent.License -> navigator.openLicenses(this@AboutActivity)
                        AboutEvent.PrivacyPolicy -> navigator.openPrivacyPolicy(this@AboutActivity)
                        AboutEvent.TermsOfService -> navigator.openUsageAgreement(this@AboutActivity)
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The view model hears of the back tap before finish runs.
        viewModel.onClickBack()
        finish()
        return true
    }

    /**
     * Every finish, from the up button or elsewhere, plays the slide transition right after the
     * activity is marked finishing.
     */
    override fun finish() {
        super.finish()
        overrideSlideTransition()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, AboutActivity::class.java)
    }
}

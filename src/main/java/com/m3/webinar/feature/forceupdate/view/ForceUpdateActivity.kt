/*
 * Shows the forced-update screen for an UpdateItem passed in the launching intent, filling the
 * message from the item and wiring the button to the view model. Navigation is indirect: the view
 * model emits events, UpdateStateCollector receives them here and uses the injected navigator to
 * open the store.
 */
package com.m3.webinar.feature.forceupdate.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.m3.webinar.feature.forceupdate.R
import com.m3.webinar.feature.forceupdate.databinding.ForceupdateActivityBinding
import com.m3.webinar.feature.forceupdate.viewmodel.ForceUpdateViewModel

import javax.inject.Inject

import model.UpdateItem
import model.url

import navigation.Navigator

import app.ui.activity.BaseActivity

/**
 * 強制アップデートのモーダルを表示するActivity.
 */
class ForceUpdateActivity : BaseActivity(R.layout.forceupdate_activity) {

	companion object {
		private const val ARGS_KEY_ITEM = "args_key_item"

		/**
		 * Use this to start the screen, because onCreate throws from requireNotNull when the item
		 * extra is missing.
		 */
		fun createIntent(context: Context, item: UpdateItem) =
			Intent(context, ForceUpdateActivity::class.java).apply {
				putExtra(ARGS_KEY_ITEM, item)
			}
	}

	private val viewModel: ForceUpdateViewModel by viewModels()

	@Inject
	lateinit var navigator: Navigator

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		with(lifecycleScope) {
			// launchWhenCreated suspends collection while the lifecycle is below CREATED.
			launchWhenCreated { viewModel.events.collect(UpdateStateCollector(this@ForceUpdateActivity)) }
		}

		val item = requireNotNull(intent.getParcelableExtra<UpdateItem>(ARGS_KEY_ITEM))

		// A null message from the item falls back to the default string.
		binding.message.text = item.message ?: getString(R.string.forceupdate_default_text)
		binding.updateButton.setOnClickListener { onUpdateClick(item, it) }
	}

	override fun onResume() {
		super.onResume()
		// This runs on every resume, including the first one after onCreate, so each resume sends
		// one resume request.
		viewModel.onResume()
	}

	private fun onUpdateClick(item: UpdateItem, view: View) {
		viewModel.onClickUpdateButton(item)
	}

	/**
	 * Binds to the first child of the content view, which the layout id given to BaseActivity is
	 * expected to fill; reading this earlier throws.
	 */
	private val binding: ForceupdateActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
		val rootView = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
			?: throw IllegalStateException("Call setContentView or Use Activity's secondary constructor passing layout res id.")
		ForceupdateActivityBinding.bind(rootView)
	}
}

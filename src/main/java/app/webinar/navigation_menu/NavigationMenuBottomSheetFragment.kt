/*
 * Shows a navigation menu whose item taps and two buttons are forwarded to the view model as click
 * calls. The view model's events are collected back and turned into navigator calls, a logout
 * confirmation dialog or dismissal. A separate collector keeps the menu header's title and
 * subtitle in step with the view model's user. Both collectors run only while the view is at least
 * STARTED. Tearing down the view reports a dismiss click to the view model.
 */
package app.webinar.navigation_menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.Clock
import dagger.hilt.android.AndroidEntryPoint
import feature.navigationmenu.Navigator
import feature.navigationmenu.R
import feature.navigationmenu.databinding.FragmentNavigationMenuBinding
import feature.navigationmenu.databinding.NavigationMenuHeaderBinding
import feature.navigationmenu.viewmodel.NavigationMenuViewModel
import feature.navigationmenu.viewmodel.NavigationMenuViewModel.NavigationEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NavigationMenuBottomSheetFragment : BaseNavigationMenuFragment() {

  /**
   * Carries out every screen change requested by view-model events, and each call receives the
   * hosting activity.
   */
  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var clock: Clock

  /**
   * Scoped to this fragment, so its user and event streams outlive configuration changes but not
   * the fragment itself.
   */
  private val viewModel: NavigationMenuViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = FragmentNavigationMenuBinding.inflate(
      inflater,
      container,
      false
    )

    binding.navigationView.apply {
      // A null tint list lets menu icons keep their own colors instead of one uniform tint.
      itemIconTintList = null
      setNavigationItemSelectedListener { item ->
        when (item.itemId) {
          R.id.menu_attention -> viewModel.onClickAttention()
          R.id.menu_contact -> viewModel.onClickContact()
          R.id.menu_portal_app -> viewModel.onClickM3comApp()
          R.id.menu_question -> viewModel.onClickQuestion()
          R.id.menu_setting -> viewModel.onClickSetting()
          R.id.menu_todo_plus_app -> viewModel.onClickTodoPlusApp()
        }
        // Every item is reported as handled, including IDs none of the branches above match.
        true
      }
    }

    binding.firstButton.setOnClickListener { viewModel.onClickAbout() }
    binding.secondButton.setOnClickListener { viewModel.onClickLogout() }

    // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts it on
    // return, so updates never reach a stopped view.
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The header at index 0 is re-bound on each emission, and a null user clears both texts.
        viewModel.user.collect { user ->
          NavigationMenuHeaderBinding.bind(binding.navigationView.getHeaderView(0)).apply {
            title.text = user?.title
            subtitle.text = user?.subtitle
          }
        }
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // requireActivity is called per event, and collection runs only while the view is STARTED,
        // when the fragment is attached.
        viewModel.events.collect { event ->
          val activity = requireActivity()
          // Logout only shows a confirmation here, and the logout itself waits for the dialog's
          // positive button.
          when (event) {
            is NavigationEvent.TodoPlusApp -> navigator.openAccount(activity)
            is NavigationEvent.About -> navigator.openAbout(activity)
            is NavigationEvent.Attention -> navigator.openTelvanorAttention(activity)
            is NavigationEvent.Contact -> navigator.openContact(activity)
            is NavigationEvent.Question -> navigator.openHelp(activity)
            is NavigationEvent.Setting -> navigator.openSettings(activity)
            is NavigationEvent.M3comApp -> navigator.openPortalApp(activity)
            is NavigationEvent.Logout -> createLogoutDialog().show()
            is NavigationEvent.Dismiss -> dismiss()
          }
        }
      }
    }

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Runs on every view teardown, including configuration changes, so the view model hears of a
    // dismiss even when no Dismiss event closed the menu.
    viewModel.onClickDismiss()
  }

  private fun createLogoutDialog(): AlertDialog {
    // Only the positive button acts, by calling onAuthAction, while the negative button just
    // closes the dialog.
    return AlertDialog.Builder(requireActivity())
      .setTitle(getString(R.string.logout_dialog_title))
      .setMessage(getString(R.string.logout_dialog_message))
      .setPositiveButton(getString(R.string.logout_dialog_positive)) { _, _ -> viewModel.onAuthAction() }
      .setNegativeButton(getString(R.string.logout_dialog_negative)) { _, _ -> }
      .create()
  }

  companion object {

    fun newInstance(): NavigationMenuBottomSheetFragment = NavigationMenuBottomSheetFragment()
  }
}

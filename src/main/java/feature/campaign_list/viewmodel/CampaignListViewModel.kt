package feature.campaign_list.viewmodel

import androidx.lifecycle.ViewModel
import auth.AuthStore

/**
 * The campaign list's view model, as the component builds it. The list itself opens as a web page
 * (CampaignNavigator.openCampaignList), so no screen asks for this view model yet.
 */
class CampaignListViewModel(private val authStore: AuthStore) : ViewModel()

package feature.campaign_list.viewmodel;

/**
 * The flag key of CampaignListViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class CampaignListViewModelFlagKey {
    public static final String type = "feature.campaign_list.viewmodel.CampaignListViewModel";
}

package feature.campaign_list.viewmodel;

/**
 * The key of CampaignListViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class CampaignListViewModelKey {
    public static final String type = "feature.campaign_list.viewmodel.CampaignListViewModel";
}

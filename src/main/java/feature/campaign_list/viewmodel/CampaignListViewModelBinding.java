package feature.campaign_list.viewmodel;

/**
 * Whether CampaignListViewModel is in the component's view-model maps: always.
 */
public final class CampaignListViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

package campaign.viewmodel;

/**
 * Whether CampaignViewModel is in the component's view-model maps: always.
 */
public final class CampaignViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

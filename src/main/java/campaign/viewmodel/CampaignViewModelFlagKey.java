package campaign.viewmodel;

/**
 * The flag key of CampaignViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class CampaignViewModelFlagKey {
    public static final String type = "campaign.viewmodel.CampaignViewModel";
}

package com.m3.webinar.feature.campaign.view;

import app.campaign.CampaignNavigation;
import app.core.Clock;

public final class CampaignFragmentMembers {
  public static void setPresenter(CampaignFragment instance, CampaignNavigation presenter) {
    instance.navigator = presenter;
  }

  public static void setViewModelFactory(CampaignFragment instance, Clock clock) {
    instance.clock = clock;
  }
}

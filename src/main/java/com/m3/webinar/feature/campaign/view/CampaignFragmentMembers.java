/*
 * Assigns CampaignFragment's lateinit navigator and clock directly; until a setter runs, reading
 * that property throws.
 */
package com.m3.webinar.feature.campaign.view;

import app.campaign.CampaignNavigation;
import app.core.Clock;

public final class CampaignFragmentMembers {
  public static void injectNavigator(CampaignFragment instance, CampaignNavigation presenter) {
    instance.navigator = presenter;
  }

  public static void injectClock(CampaignFragment instance, Clock clock) {
    instance.clock = clock;
  }
}

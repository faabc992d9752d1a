/*
 * HiltCampaignFragment calls inject at most once, from either onAttach overload.
 */
package com.m3.webinar.feature.campaign.view;

/**
 * The component is cast to this type to inject CampaignFragment.
 */
public interface CampaignFragmentEntryPoint {
  void inject(CampaignFragment fragment);
}

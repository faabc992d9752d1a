package app.tvcontent

// The mappers name these fragments without their "Webinar" prefix.
typealias GeneralCampaignFragment = WebinarGeneralCampaignFragment
typealias PickupFragment = WebinarPickupFragment
typealias ViewingHistoryMonthlySummaryFragment = WebinarViewingHistoryMonthlySummaryFragment

/*
 * Collects the app's analytics events as default methods on one interface, so callers pick a
 * helper instead of assembling screen, action and name themselves. Each helper fixes a ScreenKey,
 * an EventAction and an event name, then forwards them to send. Names that vary end with an id,
 * index or mapped value taken from the argument, while a few customize-area events keep a constant
 * name and carry a one-entry parameter map instead. The helpers hold no state and need no call
 * order. The same name string can appear under several screens, so screen, action and name
 * together identify an event.
 */
package analytics

import webinar.customizearea.CustomizeAreaItem
import webinar.customizearea.DisplaySite
import app.notification.NotificationSound
import app.onepoint.ActionPoint
import pickup.PickupItem
import app.notification.settings.TrailerAutoplay
import app.tv.TvCategoryId
import app.tv.TvItem
import app.telvanor.TelvanorItem

/**
 * Only send lacks a body, so an implementation must override send, and every helper below reaches
 * it unless the implementation overrides that helper too.
 */
interface EventTracker {
    /** Sends one analytics event for the given screen and action, with optional extra parameters. */
    fun send(screen: ScreenKey, action: EventAction, name: String, map: Map<String, Any> = emptyMap())

    /**
     * Helpers without an argument send a constant name and rely on the default empty map, so these
     * events carry no extra parameters.
     */
    fun sendAboutTermsOfService() = send(ScreenKey.ABOUT, EventAction.TAP, "terms_of_service")

    /**
     * Cancel and agree on the same popup (see sendPopupMrregAgreeTap) are separate names under
     * UNRESERVED, not one name with a parameter.
     */
    fun sendPopupMrregCancel() = send(ScreenKey.UNRESERVED, EventAction.TAP, "popup_mrreg_cancel")

    fun sendAllActionHistory() = send(ScreenKey.ACTION_HISTORY, EventAction.TAP, "all_action_history")

    /**
     * item.itemId is interpolated through its string form, so an itemId of 42 produces
     * text_telvanor_id_42 under UNRESERVED.
     */
    fun sendTextTelvanorIdTap(item: TelvanorItem) =
        send(ScreenKey.UNRESERVED, EventAction.TAP, "text_telvanor_id_${item.itemId}")

    fun sendBrowsingHistory() = send(ScreenKey.ACTION_HISTORY, EventAction.TAP, "browsing_history")

    /**
     * Stop and start are separate names rather than one name with a state flag, so each trailer
     * toggle counts as its own event.
     */
    fun sendTrailerStopTap(item: TelvanorItem) = send(ScreenKey.UNRESERVED, EventAction.TAP, "trailer_stop_${item.itemId}")

    /**
     * index goes into the name unchanged, so index 3 yields customize_area_bottom_3; zero or
     * negative values pass through as they are.
     */
    fun sendCustomizeAreaBottomTap(index: Int) = send(ScreenKey.ACTION_HISTORY, EventAction.TAP, "customize_area_bottom_${index}")

    fun sendTrailerStartTap(item: TelvanorItem) = send(ScreenKey.UNRESERVED, EventAction.TAP, "trailer_start_${item.itemId}")

    fun sendCustomizeAreaTopTap() = send(ScreenKey.ACTION_HISTORY, EventAction.TAP, "customize_area_top")

    /**
     * ActionPoint events use item.id, whereas TelvanorItem events use itemId, so each name follows
     * that type's own identifier.
     */
    fun sendOpdIdVodTap(item: ActionPoint) =
        send(ScreenKey.VOD, EventAction.TAP, "opd_id_${item.id}")

    fun sendDetailLastMonth() = send(ScreenKey.ACTION_HISTORY, EventAction.TAP, "detail_last_month")

    fun sendTextLiveTelvanorIdVodTap(item: TelvanorItem) =
        send(ScreenKey.VOD, EventAction.TAP, "textlive_telvanor_id_${item.itemId}")

    fun sendDetailThisMonth() = send(ScreenKey.ACTION_HISTORY, EventAction.TAP, "detail_this_month")

    /**
     * The entered and not-entered names are shared between VIEW and TAP, so only the EventAction
     * tells a display from a tap.
     */
    fun sendActionUpCpEnteredView() = send(ScreenKey.CAMPAIGN, EventAction.VIEW, "actionup_cp_entered")

    /**
     * The name action_history is sent here under CAMPAIGN, and the same text is the ACTION_HISTORY
     * page-view name, so a report must also filter by screen.
     */
    fun sendActionHistoryCampaignTap() = send(ScreenKey.CAMPAIGN, EventAction.TAP, "action_history")

    fun sendActionUpCpNotEnteredView() = send(ScreenKey.CAMPAIGN, EventAction.VIEW, "actionup_cp_notentered")

    fun sendActionUpCpEnteredTap() = send(ScreenKey.CAMPAIGN, EventAction.TAP, "actionup_cp_entered")

    /**
     * DisplaySite travels in the parameter map under the key displaysite rather than in the name,
     * so one event name covers every site.
     */
    fun sendCustomizeAreaView(displaySite: DisplaySite) =
        send(ScreenKey.CAMPAIGN, EventAction.VIEW, "customize_area", mapOf("displaysite" to displaySite.key))

    fun sendActionUpCpNotEnteredTap() = send(ScreenKey.CAMPAIGN, EventAction.TAP, "actionup_cp_notentered")

    fun sendCustomizeAreaApprallyView() = send(ScreenKey.CAMPAIGN, EventAction.VIEW, "customize_area_apprally")

    fun sendCampaignAllTap() = send(ScreenKey.CAMPAIGN, EventAction.TAP, "campaign_all")

    fun sendCustomizeAreaEnteredView(displaySite: DisplaySite) =
        send(ScreenKey.CAMPAIGN, EventAction.VIEW, "customize_area_entered", mapOf("displaysite" to displaySite.key))

    fun sendCustomizeAreaCampaignTap(displaySite: DisplaySite) =
        send(ScreenKey.CAMPAIGN, EventAction.TAP, "customize_area", mapOf("displaysite" to displaySite.key))

    fun sendCustomizeAreaNotEnteredView(displaySite: DisplaySite) =
        send(ScreenKey.CAMPAIGN, EventAction.VIEW, "customize_area_not_entered", mapOf("displaysite" to displaySite.key))

    fun sendCustomizeAreaApprallyTap() = send(ScreenKey.CAMPAIGN, EventAction.TAP, "customize_area_apprally")

    /**
     * CustomizeAreaItem passes its itemId as the gpid parameter, which keeps the event name
     * constant across items.
     */
    fun sendCustomizeAreaTelvanorView(item: CustomizeAreaItem) =
        send(ScreenKey.CAMPAIGN, EventAction.VIEW, "customize_area_telvanor", mapOf("gpid" to item.itemId))

    fun sendCustomizeAreaEnteredTap(displaySite: DisplaySite) =
        send(ScreenKey.CAMPAIGN, EventAction.TAP, "customize_area_entered", mapOf("displaysite" to displaySite.key))

    /**
     * Home variants reuse the campaign-screen names with ScreenKey.HOME, so the screen key alone
     * separates the two placements.
     */
    fun sendHomeActionUpCpEnteredView() = send(ScreenKey.HOME, EventAction.VIEW, "actionup_cp_entered")

    fun sendCustomizeAreaNotEnteredTap(displaySite: DisplaySite) =
        send(ScreenKey.CAMPAIGN, EventAction.TAP, "customize_area_not_entered", mapOf("displaysite" to displaySite.key))

    fun sendHomeActionUpCpNotEnteredView() = send(ScreenKey.HOME, EventAction.VIEW, "actionup_cp_notentered")

    fun sendCustomizeAreaTelvanorTap(item: CustomizeAreaItem) =
        send(ScreenKey.CAMPAIGN, EventAction.TAP, "customize_area_telvanor", mapOf("gpid" to item.itemId))

    fun sendHomeCustomizeAreaEnteredView(displaySite: DisplaySite) =
        send(ScreenKey.HOME, EventAction.VIEW, "customize_area_entered", mapOf("displaysite" to displaySite.key))

    fun sendContactSubmitTap() = send(ScreenKey.CONTACT, EventAction.TAP, "submit")

    fun sendHomeCustomizeAreaNotEnteredView(displaySite: DisplaySite) =
        send(ScreenKey.HOME, EventAction.VIEW, "customize_area_not_entered", mapOf("displaysite" to displaySite.key))

    /**
     * The calendar tap is sent under DETAIL with the id in the name; for example, itemId 7 gives
     * calendar_7.
     */
    fun sendCalendarTap(item: TelvanorItem) = send(ScreenKey.DETAIL, EventAction.TAP, "calendar_${item.itemId}")

    /**
     * notification_off_message is sent under both HOME and SETTING, as VIEW here and as TAP in
     * sendHomeNotificationOffMessageTap.
     */
    fun sendHomeNotificationOffMessageView() = send(ScreenKey.HOME, EventAction.VIEW, "notification_off_message")

    fun sendFooterIconCampaignTap() = send(ScreenKey.FOOTER, EventAction.TAP, "footer_icon_campaign")

    fun sendSettingNotificationOffMessageView() = send(ScreenKey.SETTING, EventAction.VIEW, "notification_off_message")

    fun sendFooterIconHomeTap() = send(ScreenKey.FOOTER, EventAction.TAP, "footer_icon_home")

    fun sendTrailerAutoplayView(item: TelvanorItem) = send(ScreenKey.UNRESERVED, EventAction.VIEW, "trailer_autoplay_${item.itemId}")

    fun sendFooterIconPickupTap() = send(ScreenKey.FOOTER, EventAction.TAP, "footer_icon_pickup")

    fun sendTrailerDisplayView(item: TelvanorItem) = send(ScreenKey.UNRESERVED, EventAction.VIEW, "trailer_display_${item.itemId}")

    fun sendFooterIconUnreservedTap() = send(ScreenKey.FOOTER, EventAction.TAP, "footer_icon_unreserved")

    fun sendDisplayOpdIdVodView(item: ActionPoint) =
        send(ScreenKey.VOD, EventAction.VIEW, "display_opd_id_${item.id}")

    fun sendFooterIconExtendTap() = send(ScreenKey.FOOTER, EventAction.TAP, "footer_icon_extend")

    fun sendForceUpdateYesTap() = send(ScreenKey.FORCE_UPDATE, EventAction.TAP, "yes")

    fun sendHeaderMenuTap() = send(ScreenKey.HEADER, EventAction.TAP, "header_menu")

    fun sendHomeActionUpCpEnteredTap() = send(ScreenKey.HOME, EventAction.TAP, "actionup_cp_entered")

    /**
     * Login outcomes use EventAction.CALLBACK, while the button press itself is a TAP under the
     * same LOGIN screen (sendLoginTap).
     */
    fun sendLoginFailure() = send(ScreenKey.LOGIN, EventAction.CALLBACK, "login_failure")

    fun sendHomeActionUpCpNotEnteredTap() = send(ScreenKey.HOME, EventAction.TAP, "actionup_cp_notentered")

    fun sendLoginSuccess() = send(ScreenKey.LOGIN, EventAction.CALLBACK, "login_success")

    fun sendHomeCustomizeAreaEnteredTap(displaySite: DisplaySite) =
        send(ScreenKey.HOME, EventAction.TAP, "customize_area_entered", mapOf("displaysite" to displaySite.key))

    fun sendAboutPageView() = send(ScreenKey.ABOUT, EventAction.PAGE_VIEW, "about")

    fun sendHomeCustomizeAreaNotEnteredTap(displaySite: DisplaySite) =
        send(ScreenKey.HOME, EventAction.TAP, "customize_area_not_entered", mapOf("displaysite" to displaySite.key))

    fun sendActionHistoryPageView() = send(ScreenKey.ACTION_HISTORY, EventAction.PAGE_VIEW, "action_history")

    fun sendHomeTextTelvanorIdTap(item: TelvanorItem) = send(ScreenKey.HOME, EventAction.TAP, "text_telvanor_id_${item.itemId}")

    /**
     * This uses the same name pattern as sendCustomizeAreaBottomTap but as PAGE_VIEW, so both
     * calls must receive the same index for the view and the tap to match.
     */
    fun sendCustomizeAreaBottomPageView(index: Int) = send(ScreenKey.ACTION_HISTORY, EventAction.PAGE_VIEW, "customize_area_bottom_${index}")

    fun sendHomeTextLiveTelvanorIdTap(item: TelvanorItem) = send(ScreenKey.HOME, EventAction.TAP, "textlive_telvanor_id_${item.itemId}")

    fun sendCustomizeAreaTopPageView() = send(ScreenKey.ACTION_HISTORY, EventAction.PAGE_VIEW, "customize_area_top")

    fun sendHomeNotificationOffMessageTap() = send(ScreenKey.HOME, EventAction.TAP, "notification_off_message")

    fun sendCampaignTopPageView() = send(ScreenKey.CAMPAIGN, EventAction.PAGE_VIEW, "campaign_top")

    /**
     * The hidden variant is a separate name from notification_off_message, so dismissing the
     * message is counted apart from tapping it.
     */
    fun sendHomeNotificationOffMessageHiddenTap() = send(ScreenKey.HOME, EventAction.TAP, "notification_off_message_hidden")

    fun sendContactPageView() = send(ScreenKey.CONTACT, EventAction.PAGE_VIEW, "contact")

    fun sendLoginTap() = send(ScreenKey.LOGIN, EventAction.TAP, "login")

    /**
     * The same "telvanor_id_" name is also sent under MODAL_DETAIL, so only the ScreenKey separates
     * the full detail view from the modal one.
     */
    fun sendTelvanorIdPageView(item: TelvanorItem) = send(ScreenKey.DETAIL, EventAction.PAGE_VIEW, "telvanor_id_${item.itemId}")

    fun sendForgotPasswordTap() = send(ScreenKey.LOGIN, EventAction.TAP, "forgot_password")

    fun sendForceUpdateDefaultPageView() = send(ScreenKey.FORCE_UPDATE, EventAction.PAGE_VIEW, "default")

    /**
     * Navigation menu taps use short constant names, several of which also appear as names under
     * other screens (about, contact, setting).
     */
    fun sendNavigationAboutTap() = send(ScreenKey.NAVIGATION_MENU, EventAction.TAP, "about")

    fun sendHomeTopPageView() = send(ScreenKey.HOME, EventAction.PAGE_VIEW, "top")

    fun sendNavigationTelvanorTap() = send(ScreenKey.NAVIGATION_MENU, EventAction.TAP, "telvanor")

    fun sendLicensePageView() = send(ScreenKey.LICENSE, EventAction.PAGE_VIEW, "license")

    fun sendNavigationContactTap() = send(ScreenKey.NAVIGATION_MENU, EventAction.TAP, "contact")

    fun sendLoginIdPwPageView() = send(ScreenKey.LOGIN, EventAction.PAGE_VIEW, "login_id_pw")

    fun sendNavigationLogoutTap() = send(ScreenKey.NAVIGATION_MENU, EventAction.TAP, "logout")

    /**
     * Page views for the pickup list use a fixed name, while each detail page below embeds the
     * item id.
     */
    fun sendPickupTopPageView() = send(ScreenKey.PICKUP, EventAction.PAGE_VIEW, "pickup_top")

    fun sendNavigationComAppTap() = send(ScreenKey.NAVIGATION_MENU, EventAction.TAP, "m3comapp")

    fun sendModalTelvanorIdPageView(item: TelvanorItem) =
        send(ScreenKey.MODAL_DETAIL, EventAction.PAGE_VIEW, "telvanor_id_${item.itemId}")

    fun sendNavigationQuestionTap() = send(ScreenKey.NAVIGATION_MENU, EventAction.TAP, "question")

    fun sendNavigationTelvanorPageView() = send(ScreenKey.NAVIGATION_MENU, EventAction.PAGE_VIEW, "telvanor")

    fun sendNavigationSettingTap() = send(ScreenKey.NAVIGATION_MENU, EventAction.TAP, "setting")

    fun sendOnePointDetailOpdIdPageView(item: ActionPoint) =
        send(ScreenKey.ONE_POINT_DETAIL, EventAction.PAGE_VIEW, "detail_opd_id_${item.id}")

    fun sendNavigationTodoPlusTap() = send(ScreenKey.NAVIGATION_MENU, EventAction.TAP, "m3todoplus")

    /**
     * A PickupItem id produces pickup_id_ for the detail page view under PICKUP_DETAIL and
     * text_pickup_id_ for the tap under PICKUP.
     */
    fun sendPickupIdPageView(item: PickupItem) = send(ScreenKey.PICKUP_DETAIL, EventAction.PAGE_VIEW, "pickup_id_${item.id}")

    fun sendTextPickupIdTap(item: PickupItem) = send(ScreenKey.PICKUP, EventAction.TAP, "text_pickup_id_${item.id}")

    fun sendSettingPageView() = send(ScreenKey.SETTING, EventAction.PAGE_VIEW, "setting")

    fun sendSettingNotificationOffMessageTap() = send(ScreenKey.SETTING, EventAction.TAP, "notification_off_message")

    /**
     * TvItem page views share the PICKUP_DETAIL screen with pickup detail pages; only the m3tv_
     * prefix on the name separates them.
     */
    fun sendTvPageView(item: TvItem) = send(ScreenKey.PICKUP_DETAIL, EventAction.PAGE_VIEW, "m3tv_${item.id}")

    fun sendNotificationSettingPushTap() = send(ScreenKey.SETTING_PUSH_NOTIFICATION, EventAction.TAP, "notification_setting_push")

    fun sendUnreservedTopPageView() = send(ScreenKey.UNRESERVED, EventAction.PAGE_VIEW, "unreserved_top")

    /**
     * The name ends with sound.rawValue, so each NotificationSound produces its own event name; a
     * rawValue of 2 would give notification_setting_36_2.
     */
    fun sendNotificationSettingSoundTap(sound: NotificationSound) =
        send(ScreenKey.SETTING, EventAction.TAP, "notification_setting_36_${sound.rawValue}")

    fun sendExtendTopPageView() = send(ScreenKey.VOD, EventAction.PAGE_VIEW, "extend_top")

    fun sendTrailerSettingTap(trailerAutoplay: TrailerAutoplay) {
        // Because this when is used as an expression, it must be exhaustive, so adding a
        // TrailerAutoplay constant will not compile until it is mapped here; WIFI_ONLY, for
        // example, sends trailer_setting_wifi.
        val s = when (trailerAutoplay) {
            TrailerAutoplay.ALWAYS -> "on"
            TrailerAutoplay.WIFI_ONLY -> "wifi"
            TrailerAutoplay.NEVER -> "off"
        }
        send(ScreenKey.SETTING, EventAction.TAP, "trailer_setting_$s")
    }

    fun sendPushStatusProperty(enabled: Boolean) {
        // The Boolean selects one of two names under PUSH with EventAction.PROPERTY, instead of
        // passing the flag in the map.
        val s = if (enabled) "push_status_on" else "push_status_off"
        send(ScreenKey.PUSH, EventAction.PROPERTY, s)
    }

    fun sendTvTitleTap(item: TvItem) = send(ScreenKey.PICKUP, EventAction.TAP, "m3tv_title_${item.id}")

    fun sendPushId(id: Long) {
        // The id alone becomes the event name, so 1234L is sent as 1234; only the PUSH screen and
        // action mark it as a push event.
        send(ScreenKey.PUSH, EventAction.PUSH, id.toString())
    }

    fun sendControllerTvTap(categoryId: TvCategoryId) {
        // AllCategoryId is matched by equality and CategoryById by type, which lets that branch
        // read its id; a category with id 5 gives controller_m3tv_5, and the expression must cover
        // every TvCategoryId case.
        val s = when (categoryId) {
            TvCategoryId.AllCategoryId -> "controller_m3tv_all"
            is TvCategoryId.CategoryById -> "controller_m3tv_${categoryId.id}"
        }
        send(ScreenKey.PICKUP, EventAction.TAP, s)
    }

    fun sendAboutLicenseTap() = send(ScreenKey.ABOUT, EventAction.TAP, "license")

    /**
     * The one-click tap is its own name under UNRESERVED, separate from the text tap in
     * sendTextTelvanorIdTap for the same item.
     */
    fun sendOneclickTelvanorIdTap(item: TelvanorItem) =
        send(ScreenKey.UNRESERVED, EventAction.TAP, "oneclick_telvanor_id_${item.itemId}")

    fun sendAboutPrivacyPolicyTap() = send(ScreenKey.ABOUT, EventAction.TAP, "privacy_policy")

    /**
     * This pairs with sendPopupMrregCancel; both go to UNRESERVED as TAP events.
     */
    fun sendPopupMrregAgreeTap() = send(ScreenKey.UNRESERVED, EventAction.TAP, "popup_mrreg_agree")
}

/*
 * Names the display sites that customize-area items belong to. The store groups, replaces and
 * tracks loading for items by site, and each site has a key string.
 */
package webinar.customizearea

enum class DisplaySite {
    UNKNOWN,
    APP_WEBINAR_TOP_04_CP_FUNC,
    APP_WEBINAR_TOP_05_CP_FUNC,
    APP_WEBINAR_REWARD_01_LIMITED,
    APP_WEBINAR_REWARD_02_FUNC,
    APP_WEBINAR_CAMPAIGN_01_FUNC,
    APP_WEBINAR_CAMPAIGN_02_LIMITED,
    APP_WEBINAR_CAMPAIGN_03_CP_FUNC,
    APP_WEBINAR_CAMPAIGN_04_CP_FUNC,
    APP_WEBINAR_CAMPAIGN_05_CP_FUNC,
    ;

    /**
     * The key is the lowercase form of the constant name, written out for each entry rather than
     * derived from the name, so renaming a constant leaves its key unchanged. Because the when is
     * used as an expression over the enum, it must cover every entry, so a new constant without a
     * branch fails to compile.
     */
    val key: String
        get() {
            return when (this) {
                DisplaySite.UNKNOWN -> "unknown"
                DisplaySite.APP_WEBINAR_TOP_04_CP_FUNC -> "app_webinar_top_04_cp_func"
                DisplaySite.APP_WEBINAR_TOP_05_CP_FUNC -> "app_webinar_top_05_cp_func"
                DisplaySite.APP_WEBINAR_REWARD_01_LIMITED -> "app_webinar_reward_01_limited"
                DisplaySite.APP_WEBINAR_REWARD_02_FUNC -> "app_webinar_reward_02_func"
                DisplaySite.APP_WEBINAR_CAMPAIGN_01_FUNC -> "app_webinar_campaign_01_func"
                DisplaySite.APP_WEBINAR_CAMPAIGN_02_LIMITED -> "app_webinar_campaign_02_limited"
                DisplaySite.APP_WEBINAR_CAMPAIGN_03_CP_FUNC -> "app_webinar_campaign_03_cp_func"
                DisplaySite.APP_WEBINAR_CAMPAIGN_04_CP_FUNC -> "app_webinar_campaign_04_cp_func"
                DisplaySite.APP_WEBINAR_CAMPAIGN_05_CP_FUNC -> "app_webinar_campaign_05_cp_func"
            }
        }
}

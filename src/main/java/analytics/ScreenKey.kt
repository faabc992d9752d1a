/*
 * Names a fixed set of app screens, each tied to a constant webViewId string that callers read
 * from the enum value.
 */
package analytics

enum class ScreenKey(val webViewId: String) {
    TUTORIAL("wbn_2_0"),
    LOGIN("wbn_2_1"),
    FORCE_UPDATE("wbn_2_2"),
    HOME("wbn_3_0"),
    VOD("wbn_3_1"),
    PICKUP("wbn_3_2"),
    UNRESERVED("wbn_3_4"),
    CAMPAIGN("wbn_3_5"),
    DETAIL("wbn_4_0"),
    PICKUP_DETAIL("wbn_4_1"),
    MODAL_DETAIL("wbn_4_2"),
    SETTING("wbn_6_0"),
    SETTING_PUSH_NOTIFICATION("wbn_6_1"),
    NAVIGATION_MENU("wbn_7_0"),
    CONTACT("wbn_7_1"),
    ABOUT("wbn_7_2"),
    LICENSE("wbn_7_3"),
    ACTION_HISTORY("wbn_7_4"),
    HEADER("wbn_8_0"),
    FOOTER("wbn_8_1"),
    ONE_POINT_DETAIL("wbn_9_0"),
    /**
     * PUSH is the only entry whose id lacks the wbn_ prefix.
     */
    PUSH("push");
}

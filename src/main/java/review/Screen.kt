/*
 * Screens from which a review request can be made.
 */
package review

/** 評価のリクエストを実行するスクリーン */
enum class Screen {
    ACTION_HISTORY,
    CAMPAIGN,
    CONTENTS,
    WEB,
}

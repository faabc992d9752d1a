/*
 * Actions for review requests, each carrying its target screen.
 */
package review

import app.core.Action

/** 評価のリクエストのアクション */
sealed class ReviewAction : Action {
    data class RequestReview(val screen: Screen): ReviewAction()
}

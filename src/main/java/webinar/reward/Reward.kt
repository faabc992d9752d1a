/*
 * Both cases carry the points, and amount just returns actionPoint, so the campaign rows show the
 * same number for either case.
 */
package webinar.reward

/**
 * The action points a customize-area item gives; StatusUp marks a status-up action.
 */
sealed class Reward {
    abstract val actionPoint: Int

    /** The points as the campaign rows show them. */
    val amount: Int get() = actionPoint

    data class Normal(override val actionPoint: Int) : Reward()
    data class StatusUp(override val actionPoint: Int) : Reward()
}

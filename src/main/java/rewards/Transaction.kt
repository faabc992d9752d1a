/*
 * Maps an action-point event to the history row's model and picks the reward case from the sign of
 * its points.
 */
package rewards

import app.actionpoint.model.ActionPointEvent
import java.time.ZonedDateTime

/**
 * One entry of the action history as its row shows it.
 */
data class Transaction(
    val title: String,
    val date: ZonedDateTime,
    val reward: Reward,
)

/** A negative point count is points given up. */
fun ActionPointEvent.toTransaction(): Transaction {
    val points = reward.actionPoint
    /**
     * Zero counts as Earned, and Spent keeps the sign, so -30 gives Spent(-30).
     */
    return Transaction(title, date, if (points < 0) Reward.Spent(points) else Reward.Earned(points))
}

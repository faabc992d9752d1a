/*
 * Both cases carry the raw amount, and only the subclass tells which way the points went.
 */
package rewards

/**
 * Points gained or given up by one entry of the action history.
 */
sealed class Reward {
    abstract val amount: Int

    data class Earned(override val amount: Int) : Reward()
    data class Spent(override val amount: Int) : Reward()
}

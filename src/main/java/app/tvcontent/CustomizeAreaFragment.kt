package app.tvcontent

/**
 * Every field except reward is required when parsed, and reward may be null.
 */
data class CustomizeAreaFragment(
    val groupId: Int,
    val text: String,
    val onePointImageUrl: String,
    val detailUrl: String,
    val viewLogUrl: String,
    val clickLogUrl: String,
    val replaceAfterTap: Boolean,
    val reward: Reward?,
) : X2.p_2.a_2 {
    data class Reward(
        val actionPoint: Int,
        val isStatusUpAction: Boolean,
    )
}

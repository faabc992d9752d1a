package app.tvcontent

import app.tvcontent.CustomizeAreaFragment.Reward

/**
 * Both Reward fields are required. A missing one never yields a partial Reward.
 */
object RewardAdapter : X2.a_2<Reward> {
    private val RESPONSE_NAMES = listOf("actionPoint", "isStatusUpAction")

    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): Reward {
        var _actionPoint: Int? = null
        var _isStatusUpAction: Boolean? = null
        loop@ while(true) {
            // Branch numbers are positions in RESPONSE_NAMES, and a repeated name keeps the last
            // value read.
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _actionPoint = X2.b_2.b.a(reader, customScalarAdapters)
                1 -> _isStatusUpAction = X2.b_2.f.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The smart cast to non-null below holds only because X2.f_2.a cannot return normally.
        val actionPoint = _actionPoint
        if (actionPoint == null) {
            X2.f_2.a(reader, "actionPoint")
        }
        val isStatusUpAction = _isStatusUpAction
        if (isStatusUpAction == null) {
            X2.f_2.a(reader, "isStatusUpAction")
        }
        return Reward(actionPoint, isStatusUpAction)
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: Reward) {
        writer.O0("actionPoint")
        X2.b_2.b.b(writer, customScalarAdapters, value.actionPoint)
        writer.O0("isStatusUpAction")
        X2.b_2.f.b(writer, customScalarAdapters, value.isStatusUpAction)
    }
}

package app.tvcontent

import app.graphql.input.UriScalar
import app.tvcontent.CustomizeAreaFragment.Reward

/**
 * Reads and writes CustomizeAreaFragment. On read, every field except reward must be present.
 */
object CustomizeAreaFragmentAdapter : X2.a_2<CustomizeAreaFragment> {
    /**
     * Positions here are the branch numbers in the when below, so reorder both together or values
     * land in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("groupId", "text", "onePointImageUrl", "detailUrl", "viewLogUrl", "clickLogUrl", "replaceAfterTap", "reward")

    override fun a(reader: b3.f_2, customScalarAdapters: X2.k_2): CustomizeAreaFragment {
        var _groupId: Int? = null
        var _text: String? = null
        var _onePointImageUrl: String? = null
        var _detailUrl: String? = null
        var _viewLogUrl: String? = null
        var _clickLogUrl: String? = null
        var _replaceAfterTap: Boolean? = null
        var _reward: Reward? = null
        // Fields may come in any order. A repeated name keeps the last value, and any result
        // outside 0–7 ends the object.
        loop@ while(true) {
            when (reader.y0(RESPONSE_NAMES)) {
                0 -> _groupId = X2.b_2.b.a(reader, customScalarAdapters)
                1 -> _text = X2.b_2.a.a(reader, customScalarAdapters)
                // The four URL fields go through the adapter for UriScalar.type, not the one used
                // for text, so changing that scalar's mapping affects all four.
                2 -> _onePointImageUrl = customScalarAdapters.d<String>(UriScalar.type).a(reader, customScalarAdapters)
                3 -> _detailUrl = customScalarAdapters.d<String>(UriScalar.type).a(reader, customScalarAdapters)
                4 -> _viewLogUrl = customScalarAdapters.d<String>(UriScalar.type).a(reader, customScalarAdapters)
                5 -> _clickLogUrl = customScalarAdapters.d<String>(UriScalar.type).a(reader, customScalarAdapters)
                6 -> _replaceAfterTap = X2.b_2.f.a(reader, customScalarAdapters)
                // Optional reward object
                7 -> _reward = X2.b_2.b(X2.b_2.d(RewardAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The constructor below accepts these as non-null only because X2.f_2.a cannot return
        // normally when a field is missing.
        val groupId = _groupId
        if (groupId == null) {
            X2.f_2.a(reader, "groupId")
        }
        val text = _text
        if (text == null) {
            X2.f_2.a(reader, "text")
        }
        val onePointImageUrl = _onePointImageUrl
        if (onePointImageUrl == null) {
            X2.f_2.a(reader, "onePointImageUrl")
        }
        val detailUrl = _detailUrl
        if (detailUrl == null) {
            X2.f_2.a(reader, "detailUrl")
        }
        val viewLogUrl = _viewLogUrl
        if (viewLogUrl == null) {
            X2.f_2.a(reader, "viewLogUrl")
        }
        val clickLogUrl = _clickLogUrl
        if (clickLogUrl == null) {
            X2.f_2.a(reader, "clickLogUrl")
        }
        val replaceAfterTap = _replaceAfterTap
        if (replaceAfterTap == null) {
            X2.f_2.a(reader, "replaceAfterTap")
        }
        // _reward is not checked, so an absent reward gives null instead of failing.
        return CustomizeAreaFragment(groupId, text, onePointImageUrl, detailUrl, viewLogUrl, clickLogUrl, replaceAfterTap, _reward)
    }

    override fun b(writer: b3.g_2, customScalarAdapters: X2.k_2, value: CustomizeAreaFragment) {
        writer.O0("groupId")
        X2.b_2.b.b(writer, customScalarAdapters, value.groupId)
        writer.O0("text")
        X2.b_2.a.b(writer, customScalarAdapters, value.text)
        writer.O0("onePointImageUrl")
        customScalarAdapters.d<String>(UriScalar.type).b(writer, customScalarAdapters, value.onePointImageUrl)
        writer.O0("detailUrl")
        customScalarAdapters.d<String>(UriScalar.type).b(writer, customScalarAdapters, value.detailUrl)
        writer.O0("viewLogUrl")
        customScalarAdapters.d<String>(UriScalar.type).b(writer, customScalarAdapters, value.viewLogUrl)
        writer.O0("clickLogUrl")
        customScalarAdapters.d<String>(UriScalar.type).b(writer, customScalarAdapters, value.clickLogUrl)
        writer.O0("replaceAfterTap")
        X2.b_2.f.b(writer, customScalarAdapters, value.replaceAfterTap)
        // reward is always written, even when null, through the same adapter chain used on read.
        writer.O0("reward")
        X2.b_2.b(X2.b_2.d(RewardAdapter, false, 1, null)).b(writer, customScalarAdapters, value.reward)
    }
}

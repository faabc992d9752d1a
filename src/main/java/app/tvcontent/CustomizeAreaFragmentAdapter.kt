/*
 * Converts CustomizeAreaFragment to and from JSON field by field. fromJson collects each known key
 * into a nullable local until selectName returns an index with no branch. It then rejects any
 * absent required field through missingField before building the object. The four URL fields go
 * through whatever adapter customScalarAdapters returns for UriScalar.type, and reward is
 * delegated to RewardAdapter wrapped as a nullable object. toJson writes the same eight names in
 * list order.
 */
package app.tvcontent

import app.graphql.input.UriScalar
import app.tvcontent.CustomizeAreaFragment.Reward
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CustomizeAreaFragmentAdapter : Adapter<CustomizeAreaFragment> {
    /**
     * Branch numbers in fromJson are positions in this list, so reordering or inserting a name
     * here without renumbering the when branches sends values into the wrong locals.
     */
    private val RESPONSE_NAMES = listOf("groupId", "text", "onePointImageUrl", "detailUrl", "viewLogUrl", "clickLogUrl", "replaceAfterTap", "reward")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomizeAreaFragment {
        var _groupId: Int? = null
        var _text: String? = null
        var _onePointImageUrl: String? = null
        var _detailUrl: String? = null
        var _viewLogUrl: String? = null
        var _clickLogUrl: String? = null
        var _replaceAfterTap: Boolean? = null
        var _reward: Reward? = null
        // Each pass reads one key and its value; a repeated key overwrites the earlier value, and
        // any index without a branch ends the loop.
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _groupId = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _text = StringAdapter.fromJson(reader, customScalarAdapters)
                // The String stored here is whatever the adapter returned by customScalarAdapters
                // for UriScalar.type produces, and the same lookup repeats for all four URL
                // fields, so changing that adapter affects each of them.
                2 -> _onePointImageUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
                3 -> _detailUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
                4 -> _viewLogUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
                5 -> _clickLogUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
                6 -> _replaceAfterTap = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // Optional reward object
                7 -> _reward = RewardAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The constructor below accepts these as non-null only because missingField cannot return
        // normally when a field is missing.
        val groupId = _groupId
        if (groupId == null) {
            missingField(reader, "groupId")
        }
        val text = _text
        if (text == null) {
            missingField(reader, "text")
        }
        val onePointImageUrl = _onePointImageUrl
        if (onePointImageUrl == null) {
            missingField(reader, "onePointImageUrl")
        }
        val detailUrl = _detailUrl
        if (detailUrl == null) {
            missingField(reader, "detailUrl")
        }
        val viewLogUrl = _viewLogUrl
        if (viewLogUrl == null) {
            missingField(reader, "viewLogUrl")
        }
        val clickLogUrl = _clickLogUrl
        if (clickLogUrl == null) {
            missingField(reader, "clickLogUrl")
        }
        val replaceAfterTap = _replaceAfterTap
        if (replaceAfterTap == null) {
            missingField(reader, "replaceAfterTap")
        }
        // reward gets no missing check: input with no "reward" key and input with "reward": null
        // both build an object whose reward is null.
        return CustomizeAreaFragment(groupId, text, onePointImageUrl, detailUrl, viewLogUrl, clickLogUrl, replaceAfterTap, _reward)
    }

    /**
     * Writes only names and values and never opens or closes an object, so the caller must already
     * be inside one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CustomizeAreaFragment) {
        writer.name("groupId")
        IntAdapter.toJson(writer, customScalarAdapters, value.groupId)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("onePointImageUrl")
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.onePointImageUrl)
        writer.name("detailUrl")
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.detailUrl)
        writer.name("viewLogUrl")
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.viewLogUrl)
        writer.name("clickLogUrl")
        customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.clickLogUrl)
        writer.name("replaceAfterTap")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.replaceAfterTap)
        writer.name("reward")
        // Writes JSON null when value.reward is null, so the reward key is always present in the
        // output even though input may omit it.
        RewardAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.reward)
    }
}

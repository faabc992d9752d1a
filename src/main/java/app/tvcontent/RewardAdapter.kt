/*
 * Reads and writes the reward object nested in CustomizeAreaFragment. fromJson picks up
 * actionPoint and isStatusUpAction until selectName returns an index with no branch, then requires
 * both through missingField. toJson writes both names without opening an object; the obj() wrapper
 * in CustomizeAreaFragmentAdapter supplies the enclosing object.
 */
package app.tvcontent

import app.tvcontent.CustomizeAreaFragment.Reward
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RewardAdapter : Adapter<Reward> {
    /**
     * Indices 0 and 1 in fromJson are positions in this list.
     */
    private val RESPONSE_NAMES = listOf("actionPoint", "isStatusUpAction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Reward {
        var _actionPoint: Int? = null
        var _isStatusUpAction: Boolean? = null
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _actionPoint = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> _isStatusUpAction = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The smart cast to non-null below holds only because missingField cannot return normally.
        val actionPoint = _actionPoint
        if (actionPoint == null) {
            missingField(reader, "actionPoint")
        }
        val isStatusUpAction = _isStatusUpAction
        if (isStatusUpAction == null) {
            missingField(reader, "isStatusUpAction")
        }
        // A reward object that is present but lacks either key fails as a whole; only the
        // enclosing nullable() wrapper lets reward be null.
        return Reward(actionPoint, isStatusUpAction)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Reward) {
        writer.name("actionPoint")
        IntAdapter.toJson(writer, customScalarAdapters, value.actionPoint)
        writer.name("isStatusUpAction")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isStatusUpAction)
    }
}

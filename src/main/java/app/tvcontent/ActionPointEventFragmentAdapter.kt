/*
 * Converts an ActionPointEventFragment to and from JSON for the Apollo runtime. fromJson stores
 * each known field in a nullable local as selectName reports it. It then builds the fragment and
 * rejects any field that never arrived. toJson writes the same four names in a fixed order.
 * Neither method opens or closes the enclosing JSON object, so the caller must already have the
 * reader or writer positioned inside it.
 */
package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.time.ZonedDateTime

object ActionPointEventFragmentAdapter : Adapter<ActionPointEventFragment> {
  /**
   * A name's position in this list is the index selectName returns, so it must match the when
   * branches below.
   */
  private val RESPONSE_NAMES = listOf(
      "title",
      "actionPoint",
      "isStatusUpAction",
      "eventDateTime",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ActionPointEventFragment {
    var title: String? = null
    var actionPoint: Int? = null
    var isStatusUpAction: Boolean? = null
    var eventDateTime: ZonedDateTime? = null
    while (true) {
      // A repeated name overwrites the earlier value, and any index outside 0..3 ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> actionPoint = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> isStatusUpAction = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // eventDateTime is decoded by whichever adapter is registered for this scalar type, not by
        // a built-in adapter.
        3 -> eventDateTime = customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTimeScalar.type).fromJson(reader,
            customScalarAdapters)

        else -> break
      }
    }
    return ActionPointEventFragment(
        title = title ?: missingField(reader, "title"),
        actionPoint = actionPoint ?: missingField(reader, "actionPoint"),
        isStatusUpAction = isStatusUpAction ?: missingField(reader, "isStatusUpAction"),
        eventDateTime = eventDateTime ?: missingField(reader, "eventDateTime")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ActionPointEventFragment
  ) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("actionPoint")
    IntAdapter.toJson(writer, customScalarAdapters, value.actionPoint)
    writer.name("isStatusUpAction")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isStatusUpAction)
    writer.name("eventDateTime")
    customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTimeScalar.type).toJson(writer, customScalarAdapters,
        value.eventDateTime)
  }
}

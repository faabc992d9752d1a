/*
 * Converts WebinarViewingHistoryMonthlySummaryFragment, a month plus two integer counts, to and
 * from JSON. fromJson assigns each recognised key by its index in RESPONSE_NAMES and stops on any
 * other index. It then requires all three fields, calling missingField for the first one that is
 * still null. toJson writes yearMonth, viewCount and actionPoint in that order, inside an object
 * the caller manages.
 */
package app.tvcontent

import app.graphql.input.YearMonthScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.time.YearMonth

object ViewingHistoryMonthlySummaryFragmentAdapter : Adapter<WebinarViewingHistoryMonthlySummaryFragment>
    {
  private val RESPONSE_NAMES = listOf(
      "yearMonth",
      "viewCount",
      "actionPoint",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      WebinarViewingHistoryMonthlySummaryFragment {
    var yearMonth: YearMonth? = null
    var viewCount: Int? = null
    var actionPoint: Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // yearMonth is parsed into java.time.YearMonth by the adapter registered for
        // YearMonthScalar.
        0 -> yearMonth = customScalarAdapters.responseAdapterFor<YearMonth>(YearMonthScalar.type).fromJson(reader,
            customScalarAdapters)

        1 -> viewCount = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> actionPoint = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, input that holds yearMonth and viewCount but no actionPoint fails at
    // missingField for actionPoint.
    return WebinarViewingHistoryMonthlySummaryFragment(
        yearMonth = yearMonth ?: missingField(reader, "yearMonth"),
        viewCount = viewCount ?: missingField(reader, "viewCount"),
        actionPoint = actionPoint ?: missingField(reader, "actionPoint")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: WebinarViewingHistoryMonthlySummaryFragment
  ) {
    writer.name("yearMonth")
    // Writes through the same registered adapter, so reading and writing share one format.
    customScalarAdapters.responseAdapterFor<YearMonth>(YearMonthScalar.type).toJson(writer, customScalarAdapters,
        value.yearMonth)
    writer.name("viewCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.viewCount)
    writer.name("actionPoint")
    IntAdapter.toJson(writer, customScalarAdapters, value.actionPoint)
  }
}

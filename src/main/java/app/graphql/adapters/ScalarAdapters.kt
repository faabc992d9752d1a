/*
 * Maps three date scalars between JSON strings and java.time values: a date-time with offset, a
 * year and month, and a calendar date. Each adapter reads one JSON string with nextString, parses
 * it with the matching java.time ISO parser, and writes one string back. A malformed string makes
 * the parse throw DateTimeParseException.
 */
package app.graphql.adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * OffsetDateTime: an ISO-8601 date and time with its offset, e.g. 2024-04-01T19:00:00+09:00.
 */
object OffsetDateTimeAdapter : Adapter<ZonedDateTime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZonedDateTime =
        ZonedDateTime.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZonedDateTime) {
        // Only the offset is written, so a zone region is lost: a value read with the suffix
        // [Asia/Tokyo] is written back ending in just +09:00.
        writer.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value))
    }
}

/**
 * YearMonth: yyyy-MM.
 */
object YearMonthAdapter : Adapter<YearMonth> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YearMonth =
        YearMonth.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: YearMonth) {
        writer.value(value.toString())
    }
}

/**
 * YearMonthDay: yyyy-MM-dd.
 */
object YearMonthDayAdapter : Adapter<LocalDate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalDate =
        LocalDate.parse(reader.nextString())

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalDate) {
        writer.value(value.toString())
    }
}

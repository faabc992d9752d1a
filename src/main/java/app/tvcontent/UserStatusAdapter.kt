/*
 * Converts between JSON and WebinarContentFragment.UserStatus. fromJson reads field names in
 * whatever order they arrive into nullable locals, then requires all five before building the
 * object. toJson writes the same five names in a fixed order. Neither method opens or closes the
 * JSON object, so the caller must place the reader inside the object and wrap the writer's output.
 */
package app.tvcontent

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UserStatusAdapter : Adapter<WebinarContentFragment.UserStatus> {
    /**
     * Each position here is the branch number in fromJson, so reordering this list means reordering the
     * when.
     */
    private val RESPONSE_FIELDS = listOf("isEntered", "isCompleted", "isCompletedVod", "acquirablePoints", "isTelvanorDetailPageConfirmed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebinarContentFragment.UserStatus {
        var isEntered: Boolean? = null
        var isCompleted: Boolean? = null
        var isCompletedVod: Boolean? = null
        var acquirablePoints: Int? = null
        var isTelvanorDetailPageConfirmed: Boolean? = null

        // Each matched name fills its local, and a repeated name overwrites the earlier value. Any
        // result from selectName outside 0–4 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> isEntered = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> isCompleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> isCompletedVod = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> acquirablePoints = IntAdapter.fromJson(reader, customScalarAdapters)
                4 -> isTelvanorDetailPageConfirmed = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields must be present
        if (isEntered == null) {
            // missingField throws, so each later check runs only if every earlier field was
            // present. If both isCompleted and acquirablePoints are absent, the error names
            // isCompleted.
            missingField(reader, "isEntered")
        }

        if (isCompleted == null) {
            missingField(reader, "isCompleted")
        }

        if (isCompletedVod == null) {
            missingField(reader, "isCompletedVod")
        }

        if (acquirablePoints == null) {
            missingField(reader, "acquirablePoints")
        }

        if (isTelvanorDetailPageConfirmed == null) {
            missingField(reader, "isTelvanorDetailPageConfirmed")
        }

        // Because missingField returns Nothing, each local is smart-cast to non-null here, so the
        // constructor receives no nulls.
        return WebinarContentFragment.UserStatus(
            isEntered = isEntered,
            isCompleted = isCompleted,
            isCompletedVod = isCompletedVod,
            acquirablePoints = acquirablePoints,
            isTelvanorDetailPageConfirmed = isTelvanorDetailPageConfirmed,
        )
    }

    /**
     * The Boolean and Int adapters take non-null values, so every field is always written, in the
     * same order as RESPONSE_FIELDS.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WebinarContentFragment.UserStatus) {
        writer.name("isEntered")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isEntered)

        writer.name("isCompleted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isCompleted)

        writer.name("isCompletedVod")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isCompletedVod)

        writer.name("acquirablePoints")
        IntAdapter.toJson(writer, customScalarAdapters, value.acquirablePoints)

        writer.name("isTelvanorDetailPageConfirmed")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isTelvanorDetailPageConfirmed)
    }
}

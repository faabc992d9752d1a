/*
 * Maps the top-level data of the push notification channels query, a required list of channels,
 * between JSON and PushNotificationChannelsQuery.Data. fromJson reads the list by name, checks
 * afterwards that it arrived, and builds Data. toJson writes the list back element by element
 * through PushChannelAdapter, each element inside its own object from obj().
 */
package app.graphql.adapters

import app.graphql2.PushNotificationChannelsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PushNotificationChannelsQueryAdapter : Adapter<PushNotificationChannelsQuery.Data> {

    private val fieldNames = listOf("pushNotificationChannels")

    /**
     * The list is required: an absent pushNotificationChannels ends reading. Each element is read
     * through PushChannelAdapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushNotificationChannelsQuery.Data {
        // An empty JSON array gives an empty list, which passes the null check below.
        var pushNotificationChannels: List<PushNotificationChannelsQuery.PushNotificationChannel>? = null

        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // If the key repeats, the whole list is replaced, not appended to.
                0 -> pushNotificationChannels = PushChannelAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // A required field left out of the response ends reading with an error
        if (pushNotificationChannels == null) {
            missingField(reader, "pushNotificationChannels")
        }

        // By this point the list is known to be non-null, because missingField never returns; that
        // lets it go to Data without a null fallback.
        return PushNotificationChannelsQuery.Data(
            pushNotificationChannels = pushNotificationChannels
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PushNotificationChannelsQuery.Data) {
        // Uses the same name and adapter chain as fromJson, so written data reads back.
        writer.name("pushNotificationChannels")
        PushChannelAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.pushNotificationChannels)
    }
}

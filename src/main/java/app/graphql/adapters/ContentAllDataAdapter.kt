/*
 * Maps the content query's top-level data between JSON and Data. fromJson loops over the object's
 * keys and chooses an adapter by each key's index in DISPLAY_FIELD_NAMES. toJson writes all eight
 * keys in that list's order, each through the same adapter chain used to read it. A chain builds
 * from the inside out: obj wraps the element adapter for one JSON object, list() turns that into
 * an array of such objects, and nullable() lets the whole value be JSON null. No key is required,
 * so a response with none of them yields Data with all eight fields null.
 */
package app.graphql.adapters

import app.graphql2.ContentAllQuery.Data
import app.graphql2.ContentAllQuery.OnePointContent
import app.graphql2.ContentAllQuery.TvCategory
import app.graphql2.ContentAllQuery.TvContents
import app.graphql2.ContentAllQuery.UpdateNotice
import app.graphql2.ContentAllQuery.WebinarAnnouncement
import app.graphql2.ContentAllQuery.WebinarContent
import app.graphql2.ContentAllQuery.WebinarGeneralCampaignArea
import app.graphql2.ContentAllQuery.WebinarPickup
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Read and write chains are kept pairwise identical per key so that output from toJson parses back
 * with fromJson.
 */
object ContentAllDataAdapter : Adapter<Data> {
    /**
     * Each field starts null and changes only if its key is seen. A key that appears twice keeps
     * the later value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var updateNotice: UpdateNotice? = null
        var webinarAnnouncements: List<WebinarAnnouncement>? = null
        var webinarContents: List<WebinarContent>? = null
        var webinarPickups: List<WebinarPickup>? = null
        var tvContents: TvContents? = null
        var tvCategories: List<TvCategory>? = null
        var onePointContents: List<OnePointContent>? = null
        var webinarGeneralCampaignAreas: List<WebinarGeneralCampaignArea>? = null
        while (true) {
            // The case number is the key's index in DISPLAY_FIELD_NAMES. For example, "tvContents"
            // sits at index 4 and so lands in case 4. Reordering that list without renumbering the
            // cases would send values to the wrong adapter.
            when(reader.selectName(DISPLAY_FIELD_NAMES)) {
                // updateNotice and tvContents are single objects with one fewer wrapper than the
                // list fields, which add list().
                0 -> updateNotice = ContentAllUpdateNoticeAdapter.instance.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // A JSON null gives webinarAnnouncements = null, while [] gives an empty list, so
                // the two stay distinct.
                1 -> webinarAnnouncements = ContentAllWebinarAnnouncementAdapter.instance.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                2 -> webinarContents = ContentAllWebinarContentAdapter.instance.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                // ContentAllWebinarPickupAdapter is used as the adapter itself rather than through
                // instance, and toJson calls it the same way.
                3 -> webinarPickups = ContentAllWebinarPickupAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                4 -> tvContents = ContentAllTvContentsAdapter.instance.obj(true).nullable().fromJson(reader, customScalarAdapters)
                // tvCategories and webinarGeneralCampaignAreas use obj() where
                // the other fields use obj(true).
                5 -> tvCategories = ContentAllTvCategoryAdapter.instance.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // Each array element is read as its own object, and a null or absent key leaves
                // onePointContents null.
                6 -> onePointContents = ContentAllOnePointContentAdapter.instance.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                // Elements under webinarGeneralCampaignAreas are read by
                // DisplaySiteCampaignAdapter, and toJson uses that adapter too, so the element
                // shape stays the same both ways.
                7 -> webinarGeneralCampaignAreas = DisplaySiteCampaignAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field goes through missingField, so any field absent from the response reaches Data as
        // null.
        return Data(
          updateNotice = updateNotice,
          webinarAnnouncements = webinarAnnouncements,
          webinarContents = webinarContents,
          webinarPickups = webinarPickups,
          tvContents = tvContents,
          tvCategories = tvCategories,
          onePointContents = onePointContents,
          webinarGeneralCampaignAreas = webinarGeneralCampaignAreas
        )
    }

    /**
     * Every key is written even when its value is null. nullable() emits JSON null, so output
     * always names all eight fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("updateNotice")
        // Changing a chain here without the matching case in fromJson would produce JSON that
        // reads back differently.
        ContentAllUpdateNoticeAdapter.instance.obj(true).nullable().toJson(writer, customScalarAdapters, value.updateNotice)
        writer.name("webinarAnnouncements")
        ContentAllWebinarAnnouncementAdapter.instance.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.webinarAnnouncements)
        writer.name("webinarContents")
        ContentAllWebinarContentAdapter.instance.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.webinarContents)
        writer.name("webinarPickups")
        // Uses the same direct object reference as case 3 on the read side.
        ContentAllWebinarPickupAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.webinarPickups)
        writer.name("tvContents")
        ContentAllTvContentsAdapter.instance.obj(true).nullable().toJson(writer, customScalarAdapters, value.tvContents)
        writer.name("tvCategories")
        ContentAllTvCategoryAdapter.instance.obj().list().nullable().toJson(writer, customScalarAdapters, value.tvCategories)
        writer.name("onePointContents")
        ContentAllOnePointContentAdapter.instance.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.onePointContents)
        writer.name("webinarGeneralCampaignAreas")
        // This is the last key, in DISPLAY_FIELD_NAMES order. The read side matches by name, so
        // key order in the input does not matter.
        DisplaySiteCampaignAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.webinarGeneralCampaignAreas)
    }

    /**
     * Eight names map to cases 0 through 7 in fromJson, in this order.
     */
    private val DISPLAY_FIELD_NAMES = listOf<String>(
      "updateNotice",
      "webinarAnnouncements",
      "webinarContents",
      "webinarPickups",
      "tvContents",
      "tvCategories",
      "onePointContents",
      "webinarGeneralCampaignAreas",
    )
}

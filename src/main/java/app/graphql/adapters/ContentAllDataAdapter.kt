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
import b3.f_2
import b3.g_2
import X2.a_2
import X2.b_2
import X2.k_2

object ContentAllDataAdapter : a_2<Data> {
    override fun a(reader: f_2, customScalarAdapters: k_2): Data {
        var updateNotice: UpdateNotice? = null
        var webinarAnnouncements: List<WebinarAnnouncement>? = null
        var webinarContents: List<WebinarContent>? = null
        var webinarPickups: List<WebinarPickup>? = null
        var tvContents: TvContents? = null
        var tvCategories: List<TvCategory>? = null
        var onePointContents: List<OnePointContent>? = null
        var webinarGeneralCampaignAreas: List<WebinarGeneralCampaignArea>? = null
        while (true) {
            // Each index picks the same position in DISPLAY_FIELD_NAMES, so 0 is updateNotice and
            // 7 is webinarGeneralCampaignAreas. Reordering the list without the branches assigns
            // values to the wrong fields. Any other result ends the loop.
            when(reader.y0(DISPLAY_FIELD_NAMES)) {
                // updateNotice and tvContents are single objects with one fewer wrapper than the
                // list fields, which add b_2.a.
                0 -> updateNotice = b_2.b(b_2.c(TypenameAndHeaderAdapter, true)).a(reader, customScalarAdapters)
                1 -> webinarAnnouncements = b_2.b(b_2.a(b_2.c(TypenameAndFooterAdapter, true))).a(reader, customScalarAdapters)
                2 -> webinarContents = b_2.b(b_2.a(b_2.c(TypenameAndBannerAdapter, true))).a(reader, customScalarAdapters)
                3 -> webinarPickups = b_2.b(b_2.a(b_2.c(TypenamedPayloadAdapter, true))).a(reader, customScalarAdapters)
                4 -> tvContents = b_2.b(b_2.c(TypenameAndLinkAdapter, true)).a(reader, customScalarAdapters)
                // tvCategories and webinarGeneralCampaignAreas use b_2.d with false, 1, null where
                // the other fields use b_2.c with true.
                5 -> tvCategories = b_2.b(b_2.a(b_2.d(ItemWithContentsAdapter, false, 1, null))).a(reader, customScalarAdapters)
                6 -> onePointContents = b_2.b(b_2.a(b_2.c(TypenameAndItemAdapter, true))).a(reader, customScalarAdapters)
                7 -> webinarGeneralCampaignAreas = b_2.b(b_2.a(b_2.d(DisplaySiteCampaignAdapter, false, 1, null))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field goes through X2.f_2.a, so any field absent from the response reaches Data as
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

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Data) {
        // Fields are written in DISPLAY_FIELD_NAMES order, each name followed by the same adapter
        // chain its read branch uses. A chain changed on one side only would not read back the
        // same.
        writer.O0("updateNotice")
        b_2.b(b_2.c(TypenameAndHeaderAdapter, true)).b(writer, customScalarAdapters, value.updateNotice)
        writer.O0("webinarAnnouncements")
        b_2.b(b_2.a(b_2.c(TypenameAndFooterAdapter, true))).b(writer, customScalarAdapters, value.webinarAnnouncements)
        writer.O0("webinarContents")
        b_2.b(b_2.a(b_2.c(TypenameAndBannerAdapter, true))).b(writer, customScalarAdapters, value.webinarContents)
        writer.O0("webinarPickups")
        b_2.b(b_2.a(b_2.c(TypenamedPayloadAdapter, true))).b(writer, customScalarAdapters, value.webinarPickups)
        writer.O0("tvContents")
        b_2.b(b_2.c(TypenameAndLinkAdapter, true)).b(writer, customScalarAdapters, value.tvContents)
        writer.O0("tvCategories")
        b_2.b(b_2.a(b_2.d(ItemWithContentsAdapter, false, 1, null))).b(writer, customScalarAdapters, value.tvCategories)
        writer.O0("onePointContents")
        b_2.b(b_2.a(b_2.c(TypenameAndItemAdapter, true))).b(writer, customScalarAdapters, value.onePointContents)
        writer.O0("webinarGeneralCampaignAreas")
        b_2.b(b_2.a(b_2.d(DisplaySiteCampaignAdapter, false, 1, null))).b(writer, customScalarAdapters, value.webinarGeneralCampaignAreas)
    }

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

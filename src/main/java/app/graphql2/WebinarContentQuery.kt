package app.graphql2

import app.graphql.adapters.IdSerializer
import app.graphql.adapters.WebinarContentAdapter
import app.tvcontent.WebinarContentFragment
import X2.E_2
import X2.a_2
import X2.b_2
import X2.k_2
import X2.z_2
import b3.g_2

/**
 * id fills the required $id: Int! variable, so every instance carries a value to send.
 */
data class WebinarContentQuery(
    val id: Int,
) : E_2<WebinarContentQuery.Data> {
    override fun b() = "8b96f5bd610f8cf95a0340ad1b158621c7ff43f14875f4a544a41e34f6962417"
    override fun name() = "webinarContent"
    override fun c(): String = document
    override fun a(): a_2<Data> = b_2.d(WebinarContentAdapter)
    override fun d(
        writer: g_2,
        customScalarAdapters: k_2,
        withDefaults: Boolean,
    ) = IdSerializer.serialize(writer, this, customScalarAdapters, withDefaults)

    /**
     * webinarContent is nullable, so callers must handle Data that has no content entry.
     */
    data class Data(
        val webinarContent: WebinarContent?,
    ) : z_2.a_2

    data class WebinarContent(
        val __typename: String,
        val webinarContentFragment: WebinarContentFragment,
    )

    /**
     * This WebinarContentFragment text must stay identical to the copy in WebinarContentsQuery,
     * because both decode into the same WebinarContentFragment type.
     */
    companion object {
        // GraphQL document sent for this operation
        val document: String
            get() = "query webinarContent(${"$"}id: Int!) { webinarContent(id: ${"$"}id) { __typename ...WebinarContentFragment } }  fragment WebinarContentFragment on WebinarContent { id contentsProviderNameText longTitle liveOpenDateTime liveDateTimeRange { from to } firstLiveDateTimeRange { from to } secondLiveDateTimeRange { from to } vodDateTimeRange { from to } isChasingPlaybackPossible headShotImageUrl detailUrl viewUserCount seminarStatus priority userStatus { isEntered isCompleted isCompletedVod acquirablePoints isTelvanorDetailPageConfirmed } recommendedHqmr { mrId mrName companyName } programs { speakerName speakerTitle } isProfit isPrioritized opensInExternalBrowser note conferenceTrailerPcUrl conferenceTrailerSpUrl isEntryAllEnterable }"
    }
}

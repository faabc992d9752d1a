package app.graphql2

import app.graphql.adapters.WebinarContentsAdapter
import app.tvcontent.WebinarContentFragment
import X2.E_2
import X2.a_2
import X2.b_2
import X2.k_2
import X2.z_2
import b3.g_2

class WebinarContentsQuery : E_2<WebinarContentsQuery.Data> {
    override fun b() = "5515e2c29a5ffff3c51151a13a3d03ce6cd0ba65d18b9bc4503a3cdd1e6821d8"
    override fun name() = "webinarContents"
    override fun c(): String = document
    override fun a(): a_2<Data> = b_2.d(WebinarContentsAdapter)
    /**
     * Nothing is written because the document takes no variables. version: 2 is fixed inside the
     * query text instead.
     */
    override fun d(
        writer: g_2,
        customScalarAdapters: k_2,
        withDefaults: Boolean,
    ) {
        // The query has no variables to write.
    }

    /**
     * With no properties, every instance describes the same request. So all instances are equal
     * and share one hash code, and the exact class check keeps other types from matching.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == WebinarContentsQuery::class.java

    override fun hashCode(): Int = WebinarContentsQuery::class.hashCode()

    data class Data(
        val webinarContents: List<WebinarContent>?,
    ) : z_2.a_2

    data class WebinarContent(
        val __typename: String,
        val webinarContentFragment: WebinarContentFragment,
    )

    /**
     * Changing version: 2 means editing this string, because no caller can pass it.
     */
    companion object {
        // GraphQL document sent for this operation
        val document: String
            get() = "query webinarContents { webinarContents(version: 2) { __typename ...WebinarContentFragment } }  fragment WebinarContentFragment on WebinarContent { id contentsProviderNameText longTitle liveOpenDateTime liveDateTimeRange { from to } firstLiveDateTimeRange { from to } secondLiveDateTimeRange { from to } vodDateTimeRange { from to } isChasingPlaybackPossible headShotImageUrl detailUrl viewUserCount seminarStatus priority userStatus { isEntered isCompleted isCompletedVod acquirablePoints isTelvanorDetailPageConfirmed } recommendedHqmr { mrId mrName companyName } programs { speakerName speakerTitle } isProfit isPrioritized opensInExternalBrowser note conferenceTrailerPcUrl conferenceTrailerSpUrl isEntryAllEnterable }"
    }
}

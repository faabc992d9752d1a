/*
 * Builds an Apollo query with no variables that fetches the list of webinar contents. The document
 * passes version: 2 as a literal argument. WebinarContentsAdapter parses the response into
 * WebinarContentsData, and each item wraps WebinarContentFragment data with its __typename.
 */
package app.graphql2

import app.graphql.adapters.WebinarContentsAdapter
import app.tvcontent.WebinarContentFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * This is a plain class with no properties, so it gets no generated equals or hashCode, and both
 * are written out below.
 */
class WebinarContentsQuery : Query<WebinarContentsQuery.WebinarContentsData> {
    override fun id() = "5515e2c29a5ffff3c51151a13a3d03ce6cd0ba65d18b9bc4503a3cdd1e6821d8"
    override fun name() = "webinarContents"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
    override fun document(): String = document
    override fun adapter(): Adapter<WebinarContentsData> = WebinarContentsAdapter.obj()
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The query has no variables to write.
    }

    /**
     * The check compares exact runtime classes. Because the class is final, every instance equals
     * every other instance.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == WebinarContentsQuery::class.java

    /**
     * The hash comes from the class object, so every instance shares one hash, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int = WebinarContentsQuery::class.hashCode()

    /**
     * A null list and an empty list are distinct outcomes, and callers must handle both.
     */
    data class WebinarContentsData(
        val webinarContents: List<WebinarContentsItem>?,
    ) : Query.Data

    data class WebinarContentsItem(
        val __typename: String,
        val webinarContentFragment: WebinarContentFragment,
    )

    companion object {
        // GraphQL document sent for this operation
        val document: String
            get() = "query webinarContents { webinarContents(version: 2) { __typename ...WebinarContentFragment } }  fragment WebinarContentFragment on WebinarContent { id contentsProviderNameText longTitle liveOpenDateTime liveDateTimeRange { from to } firstLiveDateTimeRange { from to } secondLiveDateTimeRange { from to } vodDateTimeRange { from to } isChasingPlaybackPossible headShotImageUrl detailUrl viewUserCount seminarStatus priority userStatus { isEntered isCompleted isCompletedVod acquirablePoints isTelvanorDetailPageConfirmed } recommendedHqmr { mrId mrName companyName } programs { speakerName speakerTitle } isProfit isPrioritized opensInExternalBrowser note conferenceTrailerPcUrl conferenceTrailerSpUrl isEntryAllEnterable }"
    }
}

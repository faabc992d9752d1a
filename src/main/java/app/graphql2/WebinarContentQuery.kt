/*
 * Builds an Apollo query that fetches one webinar content by its integer id. IdSerializer writes
 * the id property as the $id variable, and WebinarContentAdapter parses the response into
 * WebinarContentData. The single item holds __typename plus the fields of WebinarContentFragment.
 */
package app.graphql2

import app.graphql.adapters.IdSerializer
import app.graphql.adapters.WebinarContentAdapter
import app.tvcontent.WebinarContentFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * As a data class, two queries with the same id compare equal.
 */
data class WebinarContentQuery(
    val id: Int,
) : Query<WebinarContentQuery.WebinarContentData> {
    override fun id() = "8b96f5bd610f8cf95a0340ad1b158621c7ff43f14875f4a544a41e34f6962417"
    override fun name() = "webinarContent"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()
    override fun document(): String = document
    /**
     * WebinarContentAdapter is used directly here, without an instance property, and is wrapped as
     * an object adapter.
     */
    override fun adapter(): Adapter<WebinarContentData> = WebinarContentAdapter.obj()
    /**
     * The serializer reads id from this query. The document declares it Int!, which matches the
     * non-null Kotlin Int.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) = IdSerializer.write(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * webinarContent is nullable, so callers must handle WebinarContentData that has no content entry.
     */
    data class WebinarContentData(
        val webinarContent: WebinarContentItem?,
    ) : Query.Data

    data class WebinarContentItem(
        val __typename: String,
        val webinarContentFragment: WebinarContentFragment,
    )

    companion object {
        // GraphQL document sent for this operation
        val document: String
            get() = "query webinarContent(${"$"}id: Int!) { webinarContent(id: ${"$"}id) { __typename ...WebinarContentFragment } }  fragment WebinarContentFragment on WebinarContent { id contentsProviderNameText longTitle liveOpenDateTime liveDateTimeRange { from to } firstLiveDateTimeRange { from to } secondLiveDateTimeRange { from to } vodDateTimeRange { from to } isChasingPlaybackPossible headShotImageUrl detailUrl viewUserCount seminarStatus priority userStatus { isEntered isCompleted isCompletedVod acquirablePoints isTelvanorDetailPageConfirmed } recommendedHqmr { mrId mrName companyName } programs { speakerName speakerTitle } isProfit isPrioritized opensInExternalBrowser note conferenceTrailerPcUrl conferenceTrailerSpUrl isEntryAllEnterable }"
    }
}

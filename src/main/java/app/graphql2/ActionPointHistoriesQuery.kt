/*
 * Describes one GraphQL query for Apollo that fetches action point history events together with
 * customize areas for the given display sites. Apollo reads document() and id() to build the
 * request, calls serializeVariables to write displaySites as the only variable, and decodes the
 * reply with the adapter into Data. Identity, hashing and toString depend on displaySites alone.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.ActionPointHistoriesQueryAdapter
import app.graphql.adapters.DisplaySitesInputAdapter
import app.tvcontent.ActionPointEventFragment
import app.tvcontent.CustomizeAreaFragment

class ActionPointHistoriesQuery(val displaySites: List<String>) : Query<ActionPointHistoriesQuery.Data> {

    /**
     * The history list may be null in the reply, while customizeAreaLists is always present,
     * grouped by display site.
     */
    data class Data(
		val webinarActionPointHistories: List<WebinarActionPointHistory>?,
		val customizeAreaLists: List<CustomizeAreaList>
	) : Query.Data

    data class WebinarActionPointHistory(
		val __typename: String,
		val actionPointEventFragment: ActionPointEventFragment
	)

    data class CustomizeAreaList(
		val displaySite: String,
		val customizeAreas: List<CustomizeArea>
	)

    data class CustomizeArea(
		val __typename: String,
		val customizeAreaFragment: CustomizeAreaFragment
	)

    companion object {
        fun document(): String {
            // Dollar signs are escaped so Kotlin keeps $displaySites as a GraphQL variable instead
            // of interpolating it; both fragments follow the operation in the same string.
            return "query actionPointHistories(\$displaySites: [String!]!) { webinarActionPointHistories { __typename ...ActionPointEventFragment } customizeAreaLists(displaySites: \$displaySites) { displaySite customizeAreas { __typename ...CustomizeAreaFragment } } }  fragment ActionPointEventFragment on ActionPointEvent { title actionPoint isStatusUpAction eventDateTime }  fragment CustomizeAreaFragment on CustomizeArea { groupId text onePointImageUrl detailUrl viewLogUrl clickLogUrl replaceAfterTap reward { actionPoint isStatusUpAction } }"
        }
    }

	override fun id(): String {
		return "b7072a5c2ce71a1adf3100c301176def1b505a34cb1bf02f86257d9f6942b24f"
	}

	override fun document(): String {
		return Companion.document()
	}

	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
		DisplaySitesInputAdapter.writeDisplaySites(writer, this, customScalarAdapters, withDefaultValues)
	}

	override fun adapter(): Adapter<Data> {
		return ActionPointHistoriesQueryAdapter.obj()
	}

	override fun name(): String {
		return "actionPointHistories"
	}

	/**
	 * Reports the root as field data on type Query.
	 */
	override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Lists compare element by element in order, so queries built with [a, b] and [b, a] are not
     * equal.
     */
    open override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ActionPointHistoriesQuery) {
            return false
        } else if (displaySites != other.displaySites) {
            return false
        }
        return true
    }

    open override fun hashCode(): Int {
        return displaySites.hashCode()
    }

    open override fun toString(): String {
        return "ActionPointHistoriesQuery(displaySites=" + displaySites + ")"
    }
}

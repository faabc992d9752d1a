/*
 * Describes one GraphQL query that fetches customize area lists per display site. The document
 * text, the writing of variables and the parsing of responses are each handed to a helper, and the
 * nested data classes mirror the selection set. Each list pairs a display site with its areas.
 * Every area carries its __typename plus the fields read through CustomizeAreaFragment.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.CustomizeAreaListsQueryAdapter
import app.graphql.adapters.MultipleDisplaySitesSerializer
import app.tvcontent.CustomizeAreaFragment

/**
 * Query that returns the customize area lists of the given display sites.
 *
 * @param displaySites Display sites to fetch the lists for.
 * @param multiple Value sent as the multiple variable of the request.
 */
data class CustomizeAreaListsQuery(
  val displaySites: List<String>,
  val multiple: Boolean
) : Query<CustomizeAreaListsQuery.Data> {
  override fun adapter(): Adapter<Data> = CustomizeAreaListsQueryAdapter.obj()

  /**
   * Fixed operation identifier that Apollo can send in place of the full document for persisted
   * queries.
   */
  override fun id(): String = "03f5b2158710237902b6dc23f23d6ff8fbc4f4600e4e33709523e91ba72541d1"

  override fun document(): String = Companion.document()

  /**
   * The document declares both $displaySites and $multiple as non-null, so both must be written
   * for the request to validate.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = MultipleDisplaySitesSerializer.write(writer, this, customScalarAdapters, withDefaultValues)

  override fun name(): String = "customizeAreaLists"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    // The fragment definition sits in the same string after the query because the
    // ...CustomizeAreaFragment spread needs it in the document.
    fun document(): String = "query customizeAreaLists(\$displaySites: [String!]!, \$multiple: Boolean!) { customizeAreaLists(displaySites: \$displaySites, multiple: \$multiple) { displaySite customizeAreas { __typename ...CustomizeAreaFragment } } }  fragment CustomizeAreaFragment on CustomizeArea { groupId text onePointImageUrl detailUrl viewLogUrl clickLogUrl replaceAfterTap reward { actionPoint isStatusUpAction } }"
  }

  data class Data(
    val customizeAreaLists: List<CustomizeAreaList>
  ) : Query.Data

  data class CustomizeAreaList(
    val displaySite: String,
    val customizeAreas: List<CustomizeArea>
  )

  data class CustomizeArea(
    val __typename: String,
    val customizeAreaFragment: CustomizeAreaFragment
  )
}

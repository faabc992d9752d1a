package app.graphql2

import X2.E_2
import X2.a_2
import X2.b_2
import X2.k_2
import X2.z_2
import app.graphql.adapters.CustomizeAreaListsAdapter2
import app.graphql.adapters.MultipleDisplaySitesSerializer
import app.tvcontent.CustomizeAreaFragment
import b3.g_2

/**
 * Query that returns the customize area lists of the given display sites.
 *
 * @param displaySites Display sites to fetch the lists for.
 * @param multiple Value sent as the multiple variable of the request.
 */
data class CustomizeAreaListsQuery(
  val displaySites: List<String>,
  val multiple: Boolean
) : E_2<CustomizeAreaListsQuery.Data> {
  override fun a(): a_2<Data> = b_2.d(CustomizeAreaListsAdapter2.instance, false)

  override fun b(): String = "03f5b2158710237902b6dc23f23d6ff8fbc4f4600e4e33709523e91ba72541d1"

  override fun c(): String = Companion.document()

  /**
   * Both variables are declared non-null in document(), so displaySites and each of its entries
   * must be present. An empty list is still a valid value.
   */
  override fun d(
    writer: g_2,
    customScalarAdapters: k_2,
    withDefaults: Boolean
  ) = MultipleDisplaySitesSerializer.instance.write(writer, this, customScalarAdapters, withDefaults)

  /**
   * Must equal the operation name in document().
   */
  override fun name(): String = "customizeAreaLists"

  companion object {
    /**
     * Field names must stay in step with the Data classes. __typename is selected next to the
     * fragment spread, which fills both fields of CustomizeArea.
     */
    fun document(): String = "query customizeAreaLists(\$displaySites: [String!]!, \$multiple: Boolean!) { customizeAreaLists(displaySites: \$displaySites, multiple: \$multiple) { displaySite customizeAreas { __typename ...CustomizeAreaFragment } } }  fragment CustomizeAreaFragment on CustomizeArea { groupId text onePointImageUrl detailUrl viewLogUrl clickLogUrl replaceAfterTap reward { actionPoint isStatusUpAction } }"
  }

  data class Data(
    val customizeAreaLists: List<CustomizeAreaList>
  ) : z_2.a_2

  data class CustomizeAreaList(
    val displaySite: String,
    val customizeAreas: List<CustomizeArea>
  )

  data class CustomizeArea(
    val __typename: String,
    val customizeAreaFragment: CustomizeAreaFragment
  )
}

package app.graphql2

import app.graphql.adapters.TvContentsQuery_ResponseAdapter
import app.graphql.adapters.TvContentsQuery_VariablesAdapter
import app.tvcontent.TvContentConnectionFragment
import b3.g_2
import X2.B_2
import X2.E_2
import X2.a_2
import X2.d
import X2.k_2
import X2.z_2

/**
 * Both variables are declared without ! in the document, so either may be left out or sent as
 * null.
 */
public class TvContentsQuery(
  public val categoryId: B_2<Int?>,
  public val after: B_2<String?>,
) : E_2<TvContentsQuery.Data> {
  // Operation id
  public override fun b(): String =
      "b17d48bab8959ae1a019e0b8e8a2e44c1f7c94355cbb08466a92a56e88db1da3"

  public override fun name(): String = "tvContents"

  // Operation document
  public override fun c(): String = QUERY_DOCUMENT

  // Writes the operation variables
  public override fun d(writer: g_2,
      customScalarAdapters: k_2, withDefaultValues: Boolean) {
    TvContentsQuery_VariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Response adapter
  public override fun a(): a_2<Data> = TvContentsQuery_ResponseAdapter.Data.d()

  public override fun equals(other: Any?): Boolean = other is TvContentsQuery &&
      categoryId == other.categoryId &&
      after == other.after

  public override fun hashCode(): Int {
    var h = categoryId.hashCode()
    h = h * 31 + after.hashCode()
    return h
  }

  public override fun toString(): String = "TvContentsQuery(categoryId=$categoryId, after=$after)"

  public companion object {
    /**
     * TvContentConnectionFragment spreads TvContentFragment, so both fragment definitions must
     * travel in this one string. For the next page, pageInfo.endCursor goes back as after while
     * hasNextPage holds.
     */
    public val QUERY_DOCUMENT: String
      get() =
          "query tvContents(${'$'}categoryId: Int, ${'$'}after: String) { tvContents(categoryId: ${'$'}categoryId, after: ${'$'}after) { __typename ...TvContentConnectionFragment } }  fragment TvContentFragment on TvContent { id name thumbnailUrl length speakerIconUrl speakerName articleUrl publishedAt }  fragment TvContentConnectionFragment on TvContentConnection { edges { node { __typename ...TvContentFragment } } pageInfo { endCursor hasNextPage } }"
  }

  /**
   * tvContents is nullable, so an absent connection arrives as null rather than an empty list.
   */
  public data class Data(
    public val tvContents: TvContents?,
  ) : z_2.a_2

  /**
   * __typename is selected beside the fragment spread. The fragment's fields arrive through
   * tvContentConnectionFragment, not as fields of this class.
   */
  public data class TvContents(
    public val __typename: String,
    public val tvContentConnectionFragment: TvContentConnectionFragment,
  )
}

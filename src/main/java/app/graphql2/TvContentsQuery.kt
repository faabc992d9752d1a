/*
 * Defines a GraphQL query that fetches one page of TV contents, optionally filtered by category
 * and continued after a cursor. Both variables are Apollo Optionals: serializeVariables passes
 * them to CategoryFilterWriter, and adapter() parses the response into Data. Instead of listing
 * fields directly, the response is read through TvContentConnectionFragment, which in turn spreads
 * TvContentFragment for each node. The document also requests pageInfo with endCursor and
 * hasNextPage, the usual cursor pair for paging with after.
 */
package app.graphql2

import app.graphql.adapters.TvContentsAdapter
import app.graphql.adapters.CategoryFilterWriter
import app.tvcontent.TvContentConnectionFragment
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Optional lets a caller leave a variable absent rather than send an explicit null; because equals
 * compares the Optionals themselves, an absent categoryId and one present with null make two
 * different queries.
 */
public class TvContentsQuery(
  public val categoryId: Optional<Int?>,
  public val after: Optional<String?>,
) : Query<TvContentsQuery.Data> {
  // Operation id
  public override fun id(): String =
      "b17d48bab8959ae1a019e0b8e8a2e44c1f7c94355cbb08466a92a56e88db1da3"

  public override fun name(): String = "tvContents"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  // Operation document
  public override fun document(): String = QUERY_DOCUMENT

  // Writes the operation variables
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    CategoryFilterWriter.writeCategoryFilterInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Response adapter
  public override fun adapter(): Adapter<Data> = TvContentsAdapter.obj()

  public override fun equals(other: Any?): Boolean = other is TvContentsQuery &&
      categoryId == other.categoryId &&
      after == other.after

  /**
   * Hashes the Optional wrappers rather than their contents, in step with equals.
   */
  public override fun hashCode(): Int {
    var h = categoryId.hashCode()
    h = h * 31 + after.hashCode()
    return h
  }

  public override fun toString(): String = "TvContentsQuery(categoryId=$categoryId, after=$after)"

  public companion object {
    /**
     * Both variables are nullable in the declaration, unlike the other operations here, and both
     * fragment definitions are appended because the query spreads them.
     */
    public val QUERY_DOCUMENT: String
      get() =
          "query tvContents(${'$'}categoryId: Int, ${'$'}after: String) { tvContents(categoryId: ${'$'}categoryId, after: ${'$'}after) { __typename ...TvContentConnectionFragment } }  fragment TvContentFragment on TvContent { id name thumbnailUrl length speakerIconUrl speakerName articleUrl publishedAt }  fragment TvContentConnectionFragment on TvContentConnection { edges { node { __typename ...TvContentFragment } } pageInfo { endCursor hasNextPage } }"
  }

  /**
   * tvContents is nullable, so callers must handle a response with no connection.
   */
  public data class Data(
    public val tvContents: TvContents?,
  ) : Query.Data

  /**
   * __typename is requested alongside the fragment spread, and the whole connection is exposed
   * through tvContentConnectionFragment instead of its own fields.
   */
  public data class TvContents(
    public val __typename: String,
    public val tvContentConnectionFragment: TvContentConnectionFragment,
  )
}

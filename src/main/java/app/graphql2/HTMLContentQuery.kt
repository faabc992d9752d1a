/*
 * Defines the HTMLContent query, which asks for the id, HTML and base URL of one page by a
 * required string id. Writing the variables and parsing the reply go through the imported
 * adapters, and Data mirrors the selection.
 */
package app.graphql2

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters.IdInputAdapter
import app.graphql.adapters.HTMLContentQueryAdapter

data class HTMLContentQuery(
  val id: String
) : Query<HTMLContentQuery.Data> {
  override fun adapter(): Adapter<Data> = HTMLContentQueryAdapter.obj()

  /**
   * Persisted query identifier.
   */
  override fun id(): String = "06ec68dae11f9786335db521e1170c28fb460daec1b92d040ea414b6737ce373"

  override fun document(): String = Companion.document()

  /**
   * The document declares $id as String!, so the id written here must be present.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = IdInputAdapter.writeId(writer, this, customScalarAdapters, withDefaultValues)

  override fun name(): String = "HTMLContent"

  /**
   * Root field named data on Query, with no sub-selections listed.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  companion object {
    fun document(): String = "query HTMLContent(\$id: String!) { pageContent(id: \$id) { id html baseUrl } }"
  }

  /**
   * pageContent may be null, but once it is present, every PageContent field is non-null.
   */
  data class Data(
    val pageContent: PageContent?
  ) : Query.Data

  data class PageContent(
    val id: String,
    val html: String,
    val baseUrl: String
  )
}

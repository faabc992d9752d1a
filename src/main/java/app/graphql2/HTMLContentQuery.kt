package app.graphql2

import X2.E_2
import X2.a_2
import X2.b_2
import X2.k_2
import X2.z_2
import app.graphql.adapters.IdInputAdapter
import app.graphql.adapters.PageContentResponseAdapter
import b3.g_2

data class HTMLContentQuery(
  val id: String
) : E_2<HTMLContentQuery.Data> {
  override fun a(): a_2<Data> = b_2.d(PageContentResponseAdapter.instance, false)

  override fun b(): String = "06ec68dae11f9786335db521e1170c28fb460daec1b92d040ea414b6737ce373"

  override fun c(): String = Companion.document()

  override fun d(
    writer: g_2,
    customScalarAdapters: k_2,
    withDefaults: Boolean
  ) = IdInputAdapter.instance.writeId(writer, this, customScalarAdapters, withDefaults)

  /**
   * Must equal the operation name in document().
   */
  override fun name(): String = "HTMLContent"

  companion object {
    /**
     * Selected fields must stay in step with PageContent. id is a required String! variable, while
     * pageContent itself may come back null.
     */
    fun document(): String = "query HTMLContent(\$id: String!) { pageContent(id: \$id) { id html baseUrl } }"
  }

  data class Data(
    val pageContent: PageContent?
  ) : z_2.a_2

  data class PageContent(
    val id: String,
    val html: String,
    val baseUrl: String
  )
}

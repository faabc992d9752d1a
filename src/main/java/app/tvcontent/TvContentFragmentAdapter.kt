/*
 * Converts a TV content item between a JSON object and TvContentFragment. fromJson fills eight
 * nullable temporaries, each keyed by its position in responseNames, then checks them in field
 * order and builds the result. toJson writes the same eight keys in the same order. Both
 * directions get the adapter for UriScalar (for the three URL fields) and the one for
 * OffsetDateTimeScalar (for publishedAt) from customScalarAdapters. Neither method opens or closes
 * the object, so the caller, for example NodeAdapter, must do that.
 */
package app.tvcontent

import app.graphql.input.OffsetDateTimeScalar
import app.graphql.input.UriScalar
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import java.time.ZonedDateTime

object TvContentFragmentAdapter : Adapter<TvContentFragment> {
  /**
   * The positions here are the indices matched in the when below, so adding or reordering a name
   * means renumbering those branches.
   */
  private val responseNames = listOf("id",
      "name",
      "thumbnailUrl",
      "length",
      "speakerIconUrl",
      "speakerName",
      "articleUrl",
      "publishedAt")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TvContentFragment {
    var tmpid: Int? = null
    var tmpname: String? = null
    var tmpthumbnailUrl: String? = null
    var tmplength: Int? = null
    var tmpspeakerIconUrl: String? = null
    var tmpspeakerName: String? = null
    var tmparticleUrl: String? = null
    var tmppublishedAt: ZonedDateTime? = null
    while (true) {
      // Any result other than 0 through 7 ends the loop. If a key is matched twice, the later
      // value overwrites the earlier one.
      when (reader.selectName(responseNames)) {
        0 -> tmpid = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> tmpname = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> tmpthumbnailUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
        3 -> tmplength = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> tmpspeakerIconUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
        5 -> tmpspeakerName = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> tmparticleUrl = customScalarAdapters.responseAdapterFor<String>(UriScalar.type).fromJson(reader, customScalarAdapters)
        // publishedAt is typed ZonedDateTime, so the adapter registered for OffsetDateTimeScalar
        // is requested as producing that type.
        7 -> tmppublishedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTimeScalar.type).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val id = tmpid
    // The checks run in declaration order and missingField never returns, so only the first absent
    // field is reported. If both name and length are missing, the error names name.
    if (id == null) {
      missingField(reader, "id")
    }
    val name = tmpname
    if (name == null) {
      missingField(reader, "name")
    }
    val thumbnailUrl = tmpthumbnailUrl
    if (thumbnailUrl == null) {
      missingField(reader, "thumbnailUrl")
    }
    val length = tmplength
    if (length == null) {
      missingField(reader, "length")
    }
    val speakerIconUrl = tmpspeakerIconUrl
    if (speakerIconUrl == null) {
      missingField(reader, "speakerIconUrl")
    }
    val speakerName = tmpspeakerName
    if (speakerName == null) {
      missingField(reader, "speakerName")
    }
    val articleUrl = tmparticleUrl
    if (articleUrl == null) {
      missingField(reader, "articleUrl")
    }
    val publishedAt = tmppublishedAt
    if (publishedAt == null) {
      missingField(reader, "publishedAt")
    }
    return TvContentFragment(
      id = id,
      name = name,
      thumbnailUrl = thumbnailUrl,
      length = length,
      speakerIconUrl = speakerIconUrl,
      speakerName = speakerName,
      articleUrl = articleUrl,
      publishedAt = publishedAt
    )
  }

  /**
   * Each key written here must match responseNames exactly, or fromJson cannot read the output
   * back.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TvContentFragment) {
    writer.name("id")
    IntAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("thumbnailUrl")
    customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.thumbnailUrl)

    writer.name("length")
    IntAdapter.toJson(writer, customScalarAdapters, value.length)

    writer.name("speakerIconUrl")
    customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.speakerIconUrl)

    writer.name("speakerName")
    StringAdapter.toJson(writer, customScalarAdapters, value.speakerName)

    writer.name("articleUrl")
    customScalarAdapters.responseAdapterFor<String>(UriScalar.type).toJson(writer, customScalarAdapters, value.articleUrl)

    writer.name("publishedAt")
    customScalarAdapters.responseAdapterFor<ZonedDateTime>(OffsetDateTimeScalar.type).toJson(writer, customScalarAdapters, value.publishedAt)
  }
}

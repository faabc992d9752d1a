/*
 * Maps a user's JSON object to UserFragment and back. fromJson loops over selectName and stores
 * each recognised string in the temporary picked by the name's index in responseNames. It stops at
 * the first result no branch handles. Afterwards each temporary is copied to a val, checked
 * against null and passed to the constructor. toJson needs no checks because all four properties
 * are non-null String.
 */
package app.tvcontent

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * Reads a UserFragment; all four fields are required strings, id included.
 */
object UserFragmentAdapter : Adapter<UserFragment> {
  /**
   * Index 0 is id through 3 for preferredTitle; the when branches in fromJson use these numbers.
   */
  private val responseNames = listOf("id",
      "systemCode",
      "name",
      "preferredTitle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFragment {
    var tmpid: String? = null
    var tmpsystemCode: String? = null
    var tmpname: String? = null
    var tmppreferredTitle: String? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // StringAdapter accepts no null, so an explicit JSON null for any of the four fails while
        // reading, before the missingField checks.
        0 -> tmpid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> tmpsystemCode = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> tmpname = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> tmppreferredTitle = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The val lets the check below narrow id to String for the constructor; the other three follow
    // the same pattern.
    val id = tmpid
    // Checks run as id, systemCode, name, preferredTitle, and missingField does not return, so
    // only the first absent field in that order is reported.
    if (id == null) {
      missingField(reader, "id")
    }
    val systemCode = tmpsystemCode
    if (systemCode == null) {
      missingField(reader, "systemCode")
    }
    val name = tmpname
    if (name == null) {
      missingField(reader, "name")
    }
    val preferredTitle = tmppreferredTitle
    if (preferredTitle == null) {
      missingField(reader, "preferredTitle")
    }
    // Every value is non-null here because each null branch above ends in missingField.
    return UserFragment(
      id = id,
      systemCode = systemCode,
      name = name,
      preferredTitle = preferredTitle
    )
  }

  /**
   * Writes the four fields in responseNames order; the caller opens and closes the surrounding
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("systemCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.systemCode)

    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("preferredTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.preferredTitle)
  }
}

/*
 * Defines a GraphQL query for a settings screen that fetches, in one request, the current user's
 * mail magazine subscription flag and the same push notification channel list that
 * PushNotificationChannelsQuery fetches. receiverId and skipsReceiverPreference are the variables;
 * ReceiverPreferenceWriter writes them, and adapter() parses the response into Data with its me
 * and pushNotificationChannels parts. The channel selection, including the @skip on
 * receiverPreference, is written out again inline rather than shared, so both documents must be
 * kept alike by hand. Equality and hashing cover both variables.
 */
package app.graphql2

import app.graphql.adapters.SettingsQueryAdapter
import app.graphql.adapters.ReceiverPreferenceWriter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public class SettingsQuery(
  public val receiverId: Long,
  public val skipsReceiverPreference: Boolean,
) : Query<SettingsQuery.Data> {
  // Operation id
  public override fun id(): String =
      "9aedf085745f87c5a3f205904066e35c7ad2741f8226362864c4971427d7646f"

  public override fun name(): String = "settings"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  // Operation document
  public override fun document(): String = QUERY_DOCUMENT

  // Writes the operation variables
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Both variables are written through ReceiverPreferenceWriter; how they are laid out is
    // defined there.
    ReceiverPreferenceWriter.writeReceiverPreferenceInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Response adapter
  public override fun adapter(): Adapter<Data> = SettingsQueryAdapter.obj()

  public override fun equals(other: Any?): Boolean = other is SettingsQuery &&
      receiverId == other.receiverId &&
      skipsReceiverPreference == other.skipsReceiverPreference

  /**
   * Same scheme as in PushNotificationChannelsQuery: receiverId 5 with skip false gives 5 * 31 +
   * 1237 = 1392, since false hashes to 1237.
   */
  public override fun hashCode(): Int {
    var h = receiverId.hashCode()
    h = h * 31 + skipsReceiverPreference.hashCode()
    return h
  }

  public override fun toString(): String =
      "SettingsQuery(receiverId=$receiverId, skipsReceiverPreference=$skipsReceiverPreference)"

  public companion object {
    /**
     * Two root fields, me and pushNotificationChannels, are selected; the variables affect only
     * the receiverPreference part, and telvanorRemindMail under me is always requested.
     */
    public val QUERY_DOCUMENT: String
      get() =
          "query settings(${'$'}receiverId: Long!, ${'$'}skipsReceiverPreference: Boolean!) { me { mailMagazineSubscription { telvanorRemindMail } } pushNotificationChannels { id name description permissionEnabled receiverPreference(receiverId: ${'$'}receiverId) @skip(if: ${'$'}skipsReceiverPreference) { sound } } }"
  }

  /**
   * Both properties are non-null, so a response missing me or the channel list cannot be
   * represented.
   */
  public data class Data(
    public val me: Me,
    public val pushNotificationChannels: List<PushNotificationChannel>,
  ) : Query.Data

  /**
   * Wraps only the subscription object, following the nesting of the document's selection.
   */
  public data class Me(
    public val mailMagazineSubscription: MailMagazineSubscription,
  )

  /**
   * telvanorRemindMail is nullable, so null is a third state next to true and false.
   */
  public data class MailMagazineSubscription(
    public val telvanorRemindMail: Boolean?,
  )

  /**
   * A separate class from PushNotificationChannelsQuery.PushNotificationChannel with identical
   * fields, so the two types cannot be passed for one another.
   */
  public data class PushNotificationChannel(
    public val id: String,
    public val name: String,
    public val description: String,
    public val permissionEnabled: Boolean,
    public val receiverPreference: ReceiverPreference?,
  )

  public data class ReceiverPreference(
    public val sound: String?,
  )
}

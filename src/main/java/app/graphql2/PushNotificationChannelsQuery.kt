/*
 * Defines a GraphQL query that fetches every push notification channel with its id, name,
 * description and permissionEnabled flag, plus an optional per-receiver sound preference. The two
 * constructor values are the operation variables: serializeVariables hands them to
 * ReceiverInputAdapter, and adapter() supplies the parser that turns the response into Data.
 * skipsReceiverPreference drives the @skip directive on receiverPreference, which is why that
 * field is nullable in PushNotificationChannel. equals and hashCode look only at the two
 * variables, so two instances built with the same values count as the same query.
 */
package app.graphql2

import app.graphql.adapters.PushNotificationChannelsQueryAdapter
import app.graphql.adapters.ReceiverInputAdapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

public class PushNotificationChannelsQuery(
  public val receiverId: Long,
  public val skipsReceiverPreference: Boolean,
) : Query<PushNotificationChannelsQuery.Data> {
  // Operation id
  public override fun id(): String =
      "ebd5efc684b7cb4f67a98d59023f8eac0cec7dbd0a3096b4224057566ffce06c"

  /**
   * Matches the operation name declared inside QUERY_DOCUMENT; keep the two in step if either
   * changes.
   */
  public override fun name(): String = "pushNotificationChannels"

  /**
   * The root is a bare "data" field of type Query with no selections listed here; the actual field
   * reading is left to the adapter from adapter().
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  // Operation document
  public override fun document(): String = QUERY_DOCUMENT

  // Writes the operation variables
  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    ReceiverInputAdapter.writeReceiver(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  // Response adapter
  public override fun adapter(): Adapter<Data> =
      PushNotificationChannelsQueryAdapter.obj()

  public override fun equals(other: Any?): Boolean = other is PushNotificationChannelsQuery &&
      receiverId == other.receiverId &&
      skipsReceiverPreference == other.skipsReceiverPreference

  /**
   * Mixes both variables with the usual 31 multiplier; for example receiverId 5 and
   * skipsReceiverPreference true give 5 * 31 + 1231 = 1386, since true hashes to 1231 on the JVM.
   */
  public override fun hashCode(): Int {
    var h = receiverId.hashCode()
    h = h * 31 + skipsReceiverPreference.hashCode()
    return h
  }

  public override fun toString(): String =
      "PushNotificationChannelsQuery(receiverId=$receiverId, skipsReceiverPreference=$skipsReceiverPreference)"

  public companion object {
    /**
     * A getter, so the string is rebuilt on each access; ${'$'} yields a literal dollar sign so
     * Kotlin does not treat $receiverId as interpolation, and receiverId is used only as the
     * argument of receiverPreference.
     */
    public val QUERY_DOCUMENT: String
      get() =
          "query pushNotificationChannels(${'$'}receiverId: Long!, ${'$'}skipsReceiverPreference: Boolean!) { pushNotificationChannels { id name description permissionEnabled receiverPreference(receiverId: ${'$'}receiverId) @skip(if: ${'$'}skipsReceiverPreference) { sound } } }"
  }

  public data class Data(
    public val pushNotificationChannels: List<PushNotificationChannel>,
  ) : Query.Data

  /**
   * Fields mirror the selection set in QUERY_DOCUMENT, so adding a field means changing both the
   * document and the response adapter.
   */
  public data class PushNotificationChannel(
    public val id: String,
    public val name: String,
    public val description: String,
    public val permissionEnabled: Boolean,
    public val receiverPreference: ReceiverPreference?,
  )

  /**
   * sound is nullable, so a present preference may still carry no sound.
   */
  public data class ReceiverPreference(
    public val sound: String?,
  )
}

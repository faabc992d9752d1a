package app.graphql2

import app.graphql.adapters.PushNotificationChannelsQuery_ResponseAdapter
import app.graphql.adapters.PushNotificationChannelsQuery_VariablesAdapter
import b3.g_2
import X2.E_2
import X2.a_2
import X2.d
import X2.k_2
import X2.z_2

public class PushNotificationChannelsQuery(
  public val receiverId: Long,
  public val skipsReceiverPreference: Boolean,
) : E_2<PushNotificationChannelsQuery.Data> {
  // Operation id
  public override fun b(): String =
      "ebd5efc684b7cb4f67a98d59023f8eac0cec7dbd0a3096b4224057566ffce06c"

  public override fun name(): String = "pushNotificationChannels"

  // Operation document
  public override fun c(): String = QUERY_DOCUMENT

  // Writes the operation variables
  public override fun d(writer: g_2,
      customScalarAdapters: k_2, withDefaultValues: Boolean) {
    PushNotificationChannelsQuery_VariablesAdapter.toJson(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  // Response adapter
  public override fun a(): a_2<Data> =
      PushNotificationChannelsQuery_ResponseAdapter.Data.d()

  public override fun equals(other: Any?): Boolean = other is PushNotificationChannelsQuery &&
      receiverId == other.receiverId &&
      skipsReceiverPreference == other.skipsReceiverPreference

  /**
   * A worked case: receiverId 5 with the flag true gives 5 * 31 + 1231 (true's hash) = 1386.
   */
  public override fun hashCode(): Int {
    var h = receiverId.hashCode()
    h = h * 31 + skipsReceiverPreference.hashCode()
    return h
  }

  public override fun toString(): String =
      "PushNotificationChannelsQuery(receiverId=$receiverId, skipsReceiverPreference=$skipsReceiverPreference)"

  public companion object {
    public val QUERY_DOCUMENT: String
      get() =
          "query pushNotificationChannels(${'$'}receiverId: Long!, ${'$'}skipsReceiverPreference: Boolean!) { pushNotificationChannels { id name description permissionEnabled receiverPreference(receiverId: ${'$'}receiverId) @skip(if: ${'$'}skipsReceiverPreference) { sound } } }"
  }

  public data class Data(
    public val pushNotificationChannels: List<PushNotificationChannel>,
  ) : z_2.a_2

  /**
   * receiverPreference is null when the query ran with skipsReceiverPreference set, so a null here
   * doesn't mean the channel has no preference.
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

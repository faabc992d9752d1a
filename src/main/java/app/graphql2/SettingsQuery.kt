package app.graphql2

import app.graphql.adapters.SettingsQuery_ResponseAdapter
import app.graphql.adapters.SettingsQuery_VariablesAdapter
import b3.g_2
import X2.E_2
import X2.a_2
import X2.d
import X2.k_2
import X2.z_2

public class SettingsQuery(
  public val receiverId: Long,
  public val skipsReceiverPreference: Boolean,
) : E_2<SettingsQuery.Data> {
  // Operation id
  public override fun b(): String =
      "9aedf085745f87c5a3f205904066e35c7ad2741f8226362864c4971427d7646f"

  public override fun name(): String = "settings"

  // Operation document
  public override fun c(): String = QUERY_DOCUMENT

  // Writes the operation variables
  public override fun d(writer: g_2,
      customScalarAdapters: k_2, withDefaultValues: Boolean) {
    SettingsQuery_VariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Response adapter
  public override fun a(): a_2<Data> = SettingsQuery_ResponseAdapter.Data.d()

  public override fun equals(other: Any?): Boolean = other is SettingsQuery &&
      receiverId == other.receiverId &&
      skipsReceiverPreference == other.skipsReceiverPreference

  /**
   * The flag takes part in the hash, so queries differing only in skipsReceiverPreference hash
   * apart, e.g. 5 * 31 + 1231 vs 5 * 31 + 1237.
   */
  public override fun hashCode(): Int {
    var h = receiverId.hashCode()
    h = h * 31 + skipsReceiverPreference.hashCode()
    return h
  }

  public override fun toString(): String =
      "SettingsQuery(receiverId=$receiverId, skipsReceiverPreference=$skipsReceiverPreference)"

  public companion object {
    public val QUERY_DOCUMENT: String
      get() =
          "query settings(${'$'}receiverId: Long!, ${'$'}skipsReceiverPreference: Boolean!) { me { mailMagazineSubscription { telvanorRemindMail } } pushNotificationChannels { id name description permissionEnabled receiverPreference(receiverId: ${'$'}receiverId) @skip(if: ${'$'}skipsReceiverPreference) { sound } } }"
  }

  public data class Data(
    public val me: Me,
    public val pushNotificationChannels: List<PushNotificationChannel>,
  ) : z_2.a_2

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
   * receiverPreference comes back null whenever skipsReceiverPreference was true, whatever the
   * stored preference.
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

package app.graphql.adapters

import app.graphql2.UserQuery.Data
import app.graphql2.UserQuery.Me
import b3.f_2
import b3.g_2
import X2.a_2
import X2.b_2
import X2.k_2

object UserQueryAdapter : a_2<Data> {
    override fun a(reader: f_2, customScalarAdapters: k_2): Data {
        var me: Me? = null
        while (true) {
            when(reader.y0(ME_NAMES)) {
                // Read and write both use b_2.c with true on TypenameAndCampaignAdapter and must
                // keep the same chain.
                0 -> me = b_2.c(TypenameAndCampaignAdapter, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "me" goes to X2.f_2.a with the field name instead of building Data with null.
        return Data(
          me = me ?: X2.f_2.a(reader, "me")
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Data) {
        writer.O0("me")
        b_2.c(TypenameAndCampaignAdapter, true).b(writer, customScalarAdapters, value.me)
    }

    private val ME_NAMES = listOf<String>(
      "me",
    )
}

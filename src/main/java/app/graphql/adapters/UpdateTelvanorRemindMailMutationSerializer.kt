package app.graphql.adapters

import app.graphql.InputFieldAdapter4
import app.graphql2.UpdateTelvanorRemindMailMutation
import b3.g_2
import X2.b_2
import X2.k_2

object UpdateTelvanorRemindMailMutationSerializer {
    fun writeInput(writer: g_2, value: UpdateTelvanorRemindMailMutation, customScalarAdapters: k_2, withDefaultValues: Boolean) {
        writer.O0("input")
        // The name "input" precedes value.input, which goes through InputFieldAdapter4.
        b_2.d(InputFieldAdapter4, false, 1, null).b(writer, customScalarAdapters, value.input)
    }
}

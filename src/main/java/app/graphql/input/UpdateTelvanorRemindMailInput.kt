/*
 * Wraps a single required subscribed flag, with no optional or defaulted fields.
 */
package app.graphql.input

data class UpdateTelvanorRemindMailInput(
    val subscribed: Boolean
)

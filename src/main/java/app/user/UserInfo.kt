package app.user

/**
 * The signed-in user; systemCode is what the event log reports as "user". Login gives only the
 * system code; the user query gives the rest.
 */
data class UserInfo(
    val systemCode: String,
    val name: String? = null,
    val preferredTitle: String? = null,
    val id: String? = null,
)

package app.user

/**
 * The signed-in user; systemCode is what the event log reports as "user".
 */
data class UserInfo(val systemCode: String)

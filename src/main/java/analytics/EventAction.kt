/*
 * Event kinds paired with the strings they send; PAGE_VIEW is sent as pageview, with no
 * underscore.
 */
package analytics

/**
 * The kind of an analytics event; value is what the event log receives as "action".
 */
enum class EventAction(val value: String) {
    TAP("tap"),
    VIEW("view"),
    PAGE_VIEW("pageview"),
    CALLBACK("callback"),
    PROPERTY("property"),
    PUSH("push"),
}

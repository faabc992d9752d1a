/*
 * Input event types; key and pointer inputs each carry a Timestamp.
 */
package events

interface InputEvent : Event {

    class Timestamp(val value: Long) : InputEvent

    class KeyInput(val timestamp: Timestamp) : InputEvent

    class PointerInput(val timestamp: Timestamp) : InputEvent
}

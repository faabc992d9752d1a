/*
 * A fixed switch whose only method takes no input and always gives one answer.
 */
package app.contact;

/**
 * Whether ContactViewModel is in the component's view-model maps: always.
 */
public final class ContactViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

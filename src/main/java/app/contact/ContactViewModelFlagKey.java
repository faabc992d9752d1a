/*
 * Holds one string constant that equals ContactViewModelKey.type exactly.
 */
package app.contact;

/**
 * The flag key of ContactViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class ContactViewModelFlagKey {
    public static final String type = "app.contact.ContactViewModel";
}

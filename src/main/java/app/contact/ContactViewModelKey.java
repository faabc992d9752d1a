/*
 * Holds a single string constant: the fully qualified name of ContactViewModel.
 */
package app.contact;

/**
 * The key of ContactViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class ContactViewModelKey {
    public static final String type = "app.contact.ContactViewModel";
}

/*
 * Holds the same text as UnreservedViewModelFlagKey.type, so the two keys name one class.
 */
package feature.unreserved.viewmodel;

/**
 * The key of UnreservedViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class UnreservedViewModelKey {
    public static final String type = "feature.unreserved.viewmodel.UnreservedViewModel";
}

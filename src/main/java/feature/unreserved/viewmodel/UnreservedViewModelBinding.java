/*
 * A static method with no inputs that returns the constant true on every call.
 */
package feature.unreserved.viewmodel;

/**
 * Whether UnreservedViewModel is in the component's view-model maps: always.
 */
public final class UnreservedViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

/*
 * A string literal, so renaming or moving HomeViewModel is not checked by the compiler.
 */
package webinar.home.viewmodel;

/**
 * The flag key of HomeViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class HomeViewModelFlagKey {
    public static final String type = "webinar.home.viewmodel.HomeViewModel";
}

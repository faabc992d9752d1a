/*
 * Declares only inject, which the base fragment calls on its component after casting.
 */
package app.webinar.navigation_menu;

/**
 * The component is cast to this type to inject NavigationMenuBottomSheetFragment.
 */
public interface NavigationMenuBottomSheetFragmentEntryPoint {
  void inject(NavigationMenuBottomSheetFragment fragment);
}

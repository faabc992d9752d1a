/*
 * Same text as HtmlContentViewModelFlagKey.type; renaming the class means updating both constants.
 */
package htmlcontent2;

/**
 * The key of HtmlContentViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class HtmlContentViewModelKey {
    public static final String type = "htmlcontent2.HtmlContentViewModel";
}

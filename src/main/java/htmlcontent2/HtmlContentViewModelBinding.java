/*
 * A static method that returns the constant true, with no state behind it.
 */
package htmlcontent2;

/**
 * Whether HtmlContentViewModel is in the component's view-model maps: always.
 */
public final class HtmlContentViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

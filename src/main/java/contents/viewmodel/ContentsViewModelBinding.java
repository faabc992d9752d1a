package contents.viewmodel;

/**
 * Whether ContentsViewModel is in the component's view-model maps: always.
 */
public final class ContentsViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

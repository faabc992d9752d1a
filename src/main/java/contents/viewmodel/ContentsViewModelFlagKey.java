package contents.viewmodel;

/**
 * The flag key of ContentsViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class ContentsViewModelFlagKey {
    public static final String type = "contents.viewmodel.ContentsViewModel";
}

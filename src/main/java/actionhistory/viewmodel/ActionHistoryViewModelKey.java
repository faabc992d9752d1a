/*
 * Holds a single string constant: the fully qualified name of ActionHistoryViewModel.
 */
package actionhistory.viewmodel;

/**
 * The key of ActionHistoryViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class ActionHistoryViewModelKey {
    public static final String type = "actionhistory.viewmodel.ActionHistoryViewModel";
}

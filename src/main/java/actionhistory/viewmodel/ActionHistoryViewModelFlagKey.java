/*
 * Holds one string constant that matches ActionHistoryViewModelKey.type exactly, so both name the
 * same class.
 */
package actionhistory.viewmodel;

/**
 * The flag key of ActionHistoryViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class ActionHistoryViewModelFlagKey {
    public static final String type = "actionhistory.viewmodel.ActionHistoryViewModel";
}

/*
 * A fixed switch whose only method takes no input and always gives one answer.
 */
package actionhistory.viewmodel;

/**
 * Whether ActionHistoryViewModel is in the component's view-model maps: always.
 */
public final class ActionHistoryViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

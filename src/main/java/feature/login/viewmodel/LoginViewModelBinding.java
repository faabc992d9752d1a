package feature.login.viewmodel;

/**
 * Whether LoginViewModel is in the component's view-model maps: always.
 */
public final class LoginViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

package feature.login.viewmodel;

/**
 * The key of LoginViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class LoginViewModelKey {
    public static final String type = "feature.login.viewmodel.LoginViewModel";
}

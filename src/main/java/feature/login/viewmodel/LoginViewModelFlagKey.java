package feature.login.viewmodel;

/**
 * The flag key of LoginViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class LoginViewModelFlagKey {
    public static final String type = "feature.login.viewmodel.LoginViewModel";
}

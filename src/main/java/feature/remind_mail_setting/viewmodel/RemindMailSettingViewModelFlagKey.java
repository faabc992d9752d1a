/*
 * Holds the key as a compile-time String constant, so Java copies its text into any code that
 * reads it.
 */
package feature.remind_mail_setting.viewmodel;

/**
 * The flag key of RemindMailSettingViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class RemindMailSettingViewModelFlagKey {
    public static final String type = "feature.remind_mail_setting.viewmodel.RemindMailSettingViewModel";
}

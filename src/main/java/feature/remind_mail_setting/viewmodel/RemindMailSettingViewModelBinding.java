/*
 * A single static method that returns the constant true, with no fields or state to consult.
 */
package feature.remind_mail_setting.viewmodel;

/**
 * Whether RemindMailSettingViewModel is in the component's view-model maps: always.
 */
public final class RemindMailSettingViewModelBinding {
    public static boolean enabled() {
        return true;
    }
}

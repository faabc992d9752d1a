/*
 * A compile-time constant, so classes compiled against it keep the old text until they are
 * rebuilt.
 */
package feature.setting.viewmodel;

/**
 * The flag key of SettingViewModel in the component's view-model maps: its class name, as Hilt's lazy class keys.
 */
public final class SettingViewModelFlagKey {
    public static final String type = "com.m3.webinar.feature.setting.viewmodel.SettingViewModel";
}

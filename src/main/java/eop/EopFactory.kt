package eop

import notification.SoundOption

/**
 * The tracking events of the force update, settings and sound list screens.
 */
class EopFactory {
    fun createUpdateRequest() = EopRequest { it.sendForceUpdateYesTap() }

    fun createResumeRequest() = EopRequest { it.sendForceUpdateDefaultPageView() }

    fun pushNotificationRequest() = EopRequest { it.sendNotificationSettingPushTap() }

    fun resumeRequest() = EopRequest { it.sendSettingPageView() }

    fun createRequest(option: SoundOption) = EopRequest { it.sendNotificationSettingSoundTap(option) }
}

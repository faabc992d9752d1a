/*
 * Delegates to NetworkModule, which builds a new RemoteConfigClient on every call.
 */
package modules

import com.m3.webinar.infra.web_api.RemoteConfigClient

object RemoteConfigProvider {
    @JvmStatic
    fun provide(module: NetworkModule): RemoteConfigClient =
        module.provideRemoteConfigClient()
}

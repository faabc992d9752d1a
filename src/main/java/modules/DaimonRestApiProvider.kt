/*
 * Delegates to NetworkModule, which gets the DaimonRestApiClient implementation from
 * RestService.create.
 */
package modules

import com.m3.webinar.infra.web_api.rest.DaimonRestApiClient
import network.RestService

object DaimonRestApiProvider {
    @JvmStatic
    fun provide(module: NetworkModule, restService: RestService): DaimonRestApiClient =
        module.provideDaimonRestApiClient(restService)
}

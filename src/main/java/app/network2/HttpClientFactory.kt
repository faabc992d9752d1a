package app.network2

import okhttp3.OkHttpClient

/**
 * The ApiClient the DI hands to the loggers, over the app's one OkHttpClient.
 */
class HttpClientFactory(okHttpClient: OkHttpClient) : ApiClient(okHttpClient)

/*
 * Builds the network stack in a fixed order: the OkHttpClient first, then Apollo and Retrofit on
 * top of it, then the REST API client from the Retrofit service. Apollo and Retrofit are given no
 * URL directly. Each finds the AuthInterceptor inside the client and reads its GraphQL or API base
 * URL from it, so the client built here must carry that interceptor.
 */
package modules

import app.graphql.adapters.OffsetDateTimeAdapter
import app.graphql.adapters.YearMonthAdapter
import app.graphql.adapters.YearMonthDayAdapter
import app.graphql.input.LongScalar
import app.graphql.input.OffsetDateTimeScalar
import app.graphql.input.UriScalar
import app.graphql.input.YearMonthDayScalar
import app.graphql.input.YearMonthScalar
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.LongAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.network.okHttpClient
import com.m3.webinar.infra.web_api.RemoteConfigClient
import com.m3.webinar.infra.web_api.rest.DaimonRestApiClient
import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import network.AuthInterceptor
import network.RestService
import okhttp3.JavaNetCookieJar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import web.cookie.CookieManagerBase

/**
 * The network: one OkHttpClient (the cookie manager as its cookie jar) under Apollo and Retrofit,
 * the REST API, and Remote Config.
 */
class NetworkModule {
    /**
     * JavaNetCookieJar stores cookies in the given CookieManagerBase, so OkHttp requests share
     * them with everything else that uses that manager; every request also passes through
     * authInterceptor.
     */
    fun provideOkHttpClient(cookieManager: CookieManagerBase, authInterceptor: AuthInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(cookieManager))
            .addInterceptor(authInterceptor)
            .build()

    /**
     * The server URL comes from the client's AuthInterceptor, and each GraphQL custom scalar gets
     * its Kotlin adapter; the Uri scalar is read as a plain String.
     */
    fun provideApolloClient(okHttpClient: OkHttpClient): ApolloClient =
        ApolloClient.Builder()
            .serverUrl(okHttpClient.authInterceptor().graphqlUrl)
            .okHttpClient(okHttpClient)
            .addCustomScalarAdapter(LongScalar.type, LongAdapter)
            .addCustomScalarAdapter(OffsetDateTimeScalar.type, OffsetDateTimeAdapter)
            .addCustomScalarAdapter(UriScalar.type, StringAdapter)
            .addCustomScalarAdapter(YearMonthScalar.type, YearMonthAdapter)
            .addCustomScalarAdapter(YearMonthDayScalar.type, YearMonthDayAdapter)
            .build()

    /**
     * Converter order matters: Retrofit asks the factories in the order they were added, so
     * ByteArray responses are taken by the byte converter before the JSON converter sees them.
     */
    fun provideRestService(okHttpClient: OkHttpClient): RestService =
        RestService(
            Retrofit.Builder()
                .baseUrl(okHttpClient.authInterceptor().apiBaseUrl)
                .client(okHttpClient)
                .addConverterFactory(ByteArrayConverterFactory)
                .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
                .build()
        )

    /**
     * Asks RestService to create the implementation of the DaimonRestApiClient interface.
     */
    fun provideDaimonRestApiClient(restService: RestService): DaimonRestApiClient =
        restService.create(DaimonRestApiClient::class.java)

    /**
     * Takes no dependencies; each call builds a new RemoteConfigClient.
     */
    fun provideRemoteConfigClient(): RemoteConfigClient = RemoteConfigClient()

    /**
     * first() throws NoSuchElementException when no AuthInterceptor is among the application
     * interceptors; if several are added, the earliest wins.
     */
    private fun OkHttpClient.authInterceptor(): AuthInterceptor =
        interceptors.filterIsInstance<AuthInterceptor>().first()

    /**
     * Hands a response body over as its bytes, for the calls that return ByteArray (the public
     * key), which the JSON converter can't read.
     */
    private object ByteArrayConverterFactory : Converter.Factory() {
        // Returning null for any other type makes Retrofit move on to the next factory, the JSON
        // one; bytes() reads the whole body into memory.
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? =
            if (type == ByteArray::class.java) Converter<ResponseBody, ByteArray> { it.bytes() } else null
    }
}

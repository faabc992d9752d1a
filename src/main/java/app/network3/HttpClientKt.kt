/*
 * Wraps an OkHttp Call.Factory with ClientFactory token support to make an HttpClient;
 * serviceBuilder hands over a lambda that builds a new default client each time it runs.
 */
package app.network3

import httpclient.ClientFactory
import app.network3.HttpClient
import network.ServiceBuilder
import okhttp3.Call
import okhttp3.OkHttpClient

private fun defaultClient(): HttpClient = OkHttpClient().apiService()

fun Call.Factory.apiService(): HttpClient = ClientFactory.build(ClientFactory.withTokenSupport(this))

fun serviceBuilder(): ServiceBuilder.Builder = ServiceBuilder.Builder({ defaultClient() })

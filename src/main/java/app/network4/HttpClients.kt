package app.network4

import W2.b_2
import Y2.f_2
import j3.d_2
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * Built once on first use; every getBuilder caller gets this same shared, mutable builder.
 */
private val builderLazy = lazy { createBuilder() }

private fun createBuilder(): OkHttpClient.Builder {
    return OkHttpClient.Builder()
}

fun getBuilder() : OkHttpClient.Builder = builderLazy.value

fun b_2.a_2.configure(okHttpClient: OkHttpClient): b_2.a_2 {
    O(i3.a_2.b(okHttpClient))
    e0(d_2(okHttpClient))
    return this
}


fun List<f_2>.toHeaders(): Headers {
    return Headers.Builder()
        .apply { this@toHeaders.forEach { add(it.a(), it.b()) } }
        .build()
}

/*
 * Builds the shared OkHttp client once, in the object's initializer, and wraps it in an ApiClient
 * with a RetryPolicy. It also holds nullable service and factory slots that nothing here sets. The
 * client adds RequestInterceptor, uses 30-second connect, read and whole-call timeouts, and turns
 * off OkHttp's retry on connection failure. It tries to restrict TLS to version 1.2 using the
 * platform's default trust manager; if any step throws, the rest of that setup is skipped.
 */
package app.upload.network

import app.retry.RetryPolicy
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal object UploadClientHolder {
    @JvmField
    var apiService: ApiService? = null

    @JvmField
    var contentService: ContentService? = null

    @JvmField
    var multipartFactory: MultipartRequestFactory? = null

    @JvmField
    var storageService: StorageService? = null

    /**
     * Assigned at the end of init, so it is ready before any caller can reach the object.
     */
    @JvmField
    val networkState: ApiClient

    init {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(RequestInterceptor())
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(30L, unit)
        builder.readTimeout(30L, unit)
        builder.callTimeout(30L, unit)
        builder.retryOnConnectionFailure(false)

        try {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trust anchors.
            factory.init(null as KeyStore?)
            val trustManagers = factory.trustManagers
            // Exactly one X509 trust manager is required, because sslSocketFactory takes a single
            // trust manager alongside the socket factory.
            if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                throw IllegalStateException(
                    "Unexpected default trust managers:" + Arrays.toString(trustManagers))
            }
            val trustManager = trustManagers[0] as X509TrustManager

            val sslContext = SSLContext.getInstance("TLSv1.2")
            // Null key managers, trust managers and random source make the context use the
            // platform defaults.
            sslContext.init(null, null, null)
            val sslSocketFactory = sslContext.socketFactory
            builder.sslSocketFactory(Tls12SocketFactory(sslSocketFactory), trustManager)
            val connectionSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build()
            val specs = ArrayList<ConnectionSpec>()
            specs.add(connectionSpec)
            // Adding CLEARTEXT keeps plain http URLs usable alongside the TLS 1.2 spec.
            specs.add(ConnectionSpec.CLEARTEXT)
            builder.connectionSpecs(specs)
        } catch (ex: Exception) {
            // Keep the builder's default TLS setup when TLS 1.2 cannot be configured.
        }

        // The client is built whether or not the TLS setup succeeded.
        val httpClient = builder.build()
        networkState = ApiClient(httpClient, RetryPolicy())
    }
}

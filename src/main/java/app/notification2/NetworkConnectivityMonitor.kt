/*
 * Publishes the device's current connection type as a state flow. It starts at UNAVAILABLE and is
 * updated from system network callbacks registered once in the constructor.
 */
package app.notification2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.network.ConnectionStateRepository
import app.network.ConnectionType
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkConnectivityMonitor(context: Context) : ConnectionStateRepository {
    override val connectionState = MutableStateFlow(ConnectionType.UNAVAILABLE)
    init {
        val cm = context.getSystemService(ConnectivityManager::class.java)
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .build()

        // The request only matches validated networks with internet capability. If the
        // ConnectivityManager service is unavailable, nothing is registered and the state stays
        // UNAVAILABLE.
        cm?.registerNetworkCallback(
            request,
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Both callbacks re-read the active network instead of using the callback's
                    // network, so the value reflects whatever is active now.
                    connectionState.value = determineConnectionType(cm)
                }

                override fun onLost(network: Network) {
                    connectionState.value = determineConnectionType(cm)
                }
            }
        )
    }

    private fun determineConnectionType(cm: ConnectivityManager): ConnectionType {
        val network = cm.activeNetwork ?: return ConnectionType.UNAVAILABLE
        val capabilities = cm.getNetworkCapabilities(network) ?: return ConnectionType.UNAVAILABLE

        val hasWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val hasCellular = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)

        // Wi-Fi wins when both transports are present; other transports such as Ethernet map to
        // UNAVAILABLE.
        return when {
            hasWifi -> ConnectionType.WIFI
            hasCellular -> ConnectionType.CELLULAR
            else -> ConnectionType.UNAVAILABLE
        }
    }
}

/*
 * Startup initializer that runs after RealmInitializer and registers an app-wide network callback,
 * which only logs when a validated internet network becomes available or is lost. Registration
 * needs ACCESS_NETWORK_STATE. Without that permission, or if registering throws, a warning is
 * logged and startup continues. The context is returned unchanged as the initializer's result.
 */
package io.realm.kotlin.mongodb.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.startup.Initializer
import io.realm.kotlin.internal.RealmInitializer
import io.realm.kotlin.log.RealmLog

internal class RealmSyncInitializer : Initializer<Context> {

    companion object {}

    override fun create(context: Context): Context {

        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {

                val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val networkRequest = NetworkRequest.Builder()
                // Both capabilities are required, so a connected network that has not passed
                // validation does not trigger onAvailable.
                networkRequest.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                networkRequest.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

                RealmLog.info("Register ConnectivityManager network callbacks")

                // A null service skips registration with no warning, even though the info line
                // above was already logged.
                cm?.registerNetworkCallback(
                    networkRequest.build(),
                    object : ConnectivityManager.NetworkCallback() {
                        override fun onAvailable(network: Network) {

                            RealmLog.debug("App level the network is connected")
                        }

                        override fun onLost(network: Network) {
                            RealmLog.debug("App level the network is disconnected")
                        }
                    }
                )
            } catch (e: Exception) {
                RealmLog.warn("Something went wrong trying to register a network state listener: $e")
            }
        } else {
            RealmLog.warn("It was not possible to register a network state listener. ACCESS_NETWORK_STATE was not granted.")
        }

        return context
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // Makes androidx.startup run RealmInitializer before create here.
        return mutableListOf(RealmInitializer::class.java)
    }
}

/*
 * Tracks whether the device has any internet-capable network and publishes the result as LiveData:
 * null while at least one such network is known, otherwise an ErrorType chosen by which radios are
 * switched on. onActive registers a ConnectivityManager callback for internet-capable networks,
 * whose onAvailable and onLost add or remove entries in validNetwork and then re-check it. When a
 * network appears, its signal level, SSID, operator and connection type are also written into
 * AppSession by setAvailableNetworkInfo, which can be called directly. onInactive unregisters the
 * callback and empties the set.
 */
package com.welremex.calbelio.ui.models

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import app.session.AppSession
import logging.Logger2
import androidx.core.content.ContextCompat
import model.enums.ErrorType

/**
 * A null value means internet is available; observers receive a non-null ErrorType only when no
 * internet-capable network remains.
 */
@Suppress("SENSELESS_COMPARISON")
class InternetConnectionManager(
    val context: Context,
    private val store: AppSession
): LiveData<ErrorType>() {

    private val TAG = "InternetConnectionLiveData"

    /**
     * Assigned in onActive and read in onInactive, so calling onInactive before the first onActive
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private val connectivityManager =
        context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

    /**
     * The nullable cast means a missing telephony service leaves the operator name unset and a
     * cellular connection type "UNKNOWN" instead of failing.
     */
    private val telephoneManger =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /**
     * Holds the networks currently reported with the internet capability; because it is a set, a
     * repeated onAvailable for the same network counts once.
     */
    private val validNetwork: MutableSet<Network> = HashSet()

    fun setAvailableNetworkInfo(
        networkCapabilities: NetworkCapabilities? = null
    ) {
        // With no argument, the active network's capabilities are read instead; both may be null,
        // which leaves the Wi-Fi fields null.
        val usedCapabilities = networkCapabilities ?: getActiveNetworkCapabilities()

        var wifiSignalLevel: String? = null
        var cellularProvider: String? = null
        var accessPointName: String? = null
        val cellSignalStrength: String? = null
        val cellIdInfo: String? = null

        // Signal strength and transport info need API 29, so below that wifiSignalLevel stays null
        // and is stored as "Unknown".
        if (usedCapabilities != null && isAtLeastApi29()) {
            val wifiSignalStrength = usedCapabilities.signalStrength
            wifiSignalLevel = wifiSignalStrength.toString()

            val wifiInfo = usedCapabilities.transportInfo as? WifiInfo
            accessPointName = wifiInfo?.ssid

        }

        cellularProvider = telephoneManger?.networkOperatorName

        val networkConnectionType = getActiveNetworkType()

        Logger2.debug(
            "setInternetInformation: received raw wifiSignalLevel - $wifiSignalLevel, " +
                    "cellularProvider - $cellularProvider, accessPointName - $accessPointName, " +
                    "cellSignalStrength - $cellSignalStrength, cellIdInfo - $cellIdInfo " +
                    "networkConnectionType - $networkConnectionType"
        )

        // reason is overwritten on every call, while model and serialNumber keep their earlier
        // values when the new reading is missing.
        store.manufacturer = wifiSignalLevel ?: "Unknown"
        store.reason = networkConnectionType

        if (!cellularProvider.isNullOrBlank() && !cellularProvider.isNullOrEmpty()) store.model =
            cellularProvider


        // "<unknown ssid>" is the placeholder Android returns when the SSID is not visible, so it
        // is not stored.
        if (!accessPointName.isNullOrBlank() && !accessPointName.isNullOrEmpty() && accessPointName != "<unknown ssid>") {
            store.serialNumber = accessPointName
        }

        Logger2.debug(
            "setInternetInformation: wifiSignalLevel - ${store.manufacturer}, " +
                    "cellularProvider - ${store.model}, accessPointName - ${store.serialNumber}, " +
                    "cellSignalStrength - ${store.osVersion}, cellIdInfo - ${store.appVersion} " +
                    "networkConnectionType - ${store.reason}"
        )
    }

    /**
     * Posts null while at least one valid network remains, otherwise the ErrorType from
     * onInternetConnectionLost; postValue allows this to run on the connectivity callback's thread
     * rather than the main thread.
     */
    private fun checkValidNetworks() {
        var errorType: ErrorType? = null

        if (validNetwork.size > 0) {
            Logger2.debug("App Have Internet")
        } else {
            errorType = onInternetConnectionLost()
        }

        postValue(errorType)
    }

    private fun createNetworkCallback() = object : ConnectivityManager.NetworkCallback() {

        // Only networks whose capabilities include NET_CAPABILITY_INTERNET are added, but the set
        // is re-checked in every case, so each onAvailable posts a value.
        override fun onAvailable(network: Network) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            val hasInternetCapability =
                networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            Logger2.debug("onAvailable: found network - $network, networkCapabilities - $networkCapabilities")

            if (hasInternetCapability == true) {
                validNetwork.add(network)
                setAvailableNetworkInfo(networkCapabilities)
            }

            checkValidNetworks()
        }

        /**
         * If the callback was registered with registerNetworkCallback() it will be called for each
         * network which no longer satisfies the criteria of the callback.
         * */
        override fun onLost(network: Network) {
            Logger2.debug("onLost: $network")
            // Removing a network that was never added leaves the set unchanged, and the re-check
            // still posts the current state.
            validNetwork.remove(network)
            checkValidNetworks()
        }
    }

    private fun getActiveNetworkCapabilities(): NetworkCapabilities? {
        val activeNetwork =
            connectivityManager.activeNetwork
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)

        return networkCapabilities
    }

    /**
     * Returns false when there is no active network or its capabilities are null.
     */
    private fun isActiveNetworkIsWifi(): Boolean {
        val activeNetwork =
            connectivityManager.activeNetwork

        if (activeNetwork == null) {
            Logger2.debug("isActiveNetworkIsWifi: NO Active network!!")
        }

        Logger2.debug("isActiveNetworkIsWifi activeNetwork - ${connectivityManager.activeNetwork}")

        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)

        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

    private fun isAtLeastApi29(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }

    private fun isAtLeastApi30(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }

    /**
     * Reads the mobile-data switch through reflection on a getMobileDataEnabled method of the
     * ConnectivityManager's class; any exception, such as the method being absent, is logged and
     * treated as data off.
     */
    private fun isCellularInternetTurnedOn(): Boolean {
        return try {
           val mobileDataEnabledMethod =
               Class.forName(connectivityManager.javaClass.name)
                   .getDeclaredMethod("getMobileDataEnabled")

            mobileDataEnabledMethod.isAccessible = true

            val isMobileDataEnabled = mobileDataEnabledMethod.invoke(connectivityManager) as Boolean

            Logger2.debug("isCellularInternetTurnedOn - $isMobileDataEnabled")
            isMobileDataEnabled
        } catch (e: Exception) {
            Logger2.error("isCellularInternetTurnedOn - Error")
            false
        }
    }

    /**
     * A missing Wi-Fi service counts as Wi-Fi switched off.
     */
    private fun isWifiIsTurnedOn(): Boolean {
        val wifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager?

        return wifiManager?.isWifiEnabled ?: false
    }

    @SuppressLint("MissingPermission")
    private fun printAvailableNetworkInfo(networkCapabilities: NetworkCapabilities?) {
        networkCapabilities?.run {

            if (isAtLeastApi29()) {

                if (isActiveNetworkIsWifi()) {
                    Logger2.debug("networkCapabilities.signalStrength - ${networkCapabilities.signalStrength}")
                }

                val wifiInfo =
                    networkCapabilities.transportInfo as? WifiInfo
                Logger2.debug("wifiInfo - $wifiInfo")
                Logger2.debug("rssi - ${wifiInfo?.rssi}")
                Logger2.debug("ssid - ${wifiInfo?.ssid}")
                telephoneManger?.run {
                    Logger2.debug("cellularProvider(networkOperatorName) - ${this.networkOperatorName}")

                    if (isAtLeastApi30()) {
                        Logger2.debug("allCellInfo: ${allCellInfo?.joinToString()}")

                        val cellInfo = allCellInfo?.firstOrNull()
                        Logger2.debug("cellInfo - $cellInfo")

                        val cellSignalStrength = cellInfo?.cellSignalStrength
                        Logger2.debug("cellInfo cellSignalStrength- $cellSignalStrength")
                    }
                }
            }
        } ?: Logger2.error("printAvailableNetworkInfo: No Network Capabilities")
    }

    fun getActiveNetworkType(): String {
        val activeNetwork =
            connectivityManager.activeNetwork
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork)

        // Transports are tested in order, so a network that has both Wi-Fi and cellular transports
        // reports "WiFi".
        val networkConnectionType = when {
            networkCapabilities == null -> {
                "UNKNOWN"
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                "WiFi"
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {

                val readPhonePermission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                )

                // Without READ_PHONE_STATE the cellular generation is not read, so an LTE network
                // then reports "UNKNOWN" instead of "4G".
                if (readPhonePermission != PackageManager.PERMISSION_GRANTED) return "UNKNOWN"

                val dataNetworkType =
                    telephoneManger?.dataNetworkType ?: return "UNKNOWN"

                // Only the listed radio technologies are named; any other value, such as
                // NETWORK_TYPE_NR, falls through to "UNKNOWN".
                when (dataNetworkType) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE -> "2G"

                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_UMTS -> "3G"

                    TelephonyManager.NETWORK_TYPE_LTE -> "4G"

                    else -> "UNKNOWN"
                }
            }

            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                "ETHERNET"
            }

            else -> {
                "UNKNOWN"
            }
        }

        return networkConnectionType
    }

    /**
     * LiveData calls this when the first observer becomes active; a new callback object is created
     * for each registration.
     */
    public override fun onActive() {
        networkCallback = createNetworkCallback()

        val networkRequest = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

    /**
     * Clearing the set makes the next registration start empty, so only callbacks from that
     * registration repopulate it.
     */
    public override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        validNetwork.clear()
    }

    /**
     * Wi-Fi being switched on takes precedence: with both Wi-Fi and mobile data on, the wireless
     * error is returned, and with neither on, the generic communication error.
     */
    fun onInternetConnectionLost(): ErrorType{
        val isCellularInternetTurnedOn = isCellularInternetTurnedOn()
        val isWifiIsTurnedOn = isWifiIsTurnedOn()
        Logger2.debug("onInternetConnectionLost: isCellularInternetTurnedOn - $isCellularInternetTurnedOn, isWifiIsTurnedOn - $isWifiIsTurnedOn")
        return when{
            isWifiIsTurnedOn -> ErrorType.TheWirelessConnectionCannotAccessTheNetwork
            isCellularInternetTurnedOn -> ErrorType.TheCellularConnectionCannotAccessTheNetwork
            else -> ErrorType.CommunicationErrorPleaseTryAgainWhenRestored
        }
    }

    var isUserAskedTurnOffWfi = false
}

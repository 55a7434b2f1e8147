package app.connectivity

import model.enums.ConnectionState

/**
 * Events of the device connection that a BaseConnectivityViewModel sends to its screen.
 */
sealed class ConnectivityEvent

/**
 * The device connection changed: the transport's current state, and whether the screen may go on
 * with the device.
 */
data class AppConnectionEvent(val state: ConnectionState, val connected: Boolean) : ConnectivityEvent()

/**
 * Writing the belt size to the device failed.
 */
object BeltSizeFailedEvent : ConnectivityEvent()

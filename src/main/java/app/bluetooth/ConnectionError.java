/*
 * Reasons given to ConnectionListener.onError; BluetoothService reports ERROR on accept, read and
 * close failures.
 */
package app.bluetooth;

public enum ConnectionError {
	BLUETOOTH_DISABLED,
	NO_BLUETOOTH_ADAPTER,
	ERROR,
	CALLED_STOP_LISTENING,
	LOCATION_PERMISSION_NOT_GRANTED
}

/*
 * Callbacks from BluetoothService: failures, and the controller once a connection starts.
 */
package app.bluetooth;

public interface ConnectionListener {

	public void onError(ConnectionError error);
	
	public void onConnected(CalbeLioController pm);
}

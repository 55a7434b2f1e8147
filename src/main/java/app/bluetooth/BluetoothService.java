package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import logging.Logger2;
import util.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Serves one RFCOMM connection at a time; write() drops data silently until state reaches 3.
 */
public final class BluetoothService implements ByteWriter {
    /**
     * The remote side must connect with this same service UUID.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("00000000-deca-fade-deca-deafdecacafe");
	
	public ConnectionListener listener;
	
	public final BluetoothAdapter bluetoothAdapter;
	public final CalbeLioController packetManager;

	// 0 initially, 3 once a connection has been set up
	public int state;
	public AcceptThread acceptThread;
	
	public ConnectedThread connectedThread;
	
	public final class AcceptThread extends Thread {
		public final BluetoothServerSocket serverSocket;

		public AcceptThread() {
			BluetoothServerSocket tmp = null;
			// Create a new listening server socket
			try {
				// If listening fails, serverSocket stays null, and run() then reports an error at
				// accept() through the caught exception.
				tmp = BluetoothService.this.bluetoothAdapter.listenUsingRfcommWithServiceRecord(
						"acmeBluetooth", SERVICE_UUID);
			} catch (IOException e) {
				String str = e.getMessage();
				Log.e("BluetoothService", str);
			}
			serverSocket = tmp;
		}

		/**
		 * Called by the thread that is listening for incoming connections. It
		 * runs until a connection is accepted or accepting fails.
		 */
		@Override
		public void run() {
			BluetoothSocket socket;

			// Listen to the server socket until a socket is returned
			do {
				try {
					// This is a blocking call and will only return on a
					// successful connection or an exception
					socket = serverSocket.accept();
				} catch (Exception e) {
					// Any accept failure, including the socket being closed by connected(), ends
					// the thread; only a server socket that could not be opened is reported.
					ConnectionListener localRefListener = listener;
					if (serverSocket == null && localRefListener != null) {
						localRefListener.onError(ConnectionError.ERROR);
					}
					return;
				}
			} while (socket == null);
			
			// If a connection was accepted
			BluetoothService.this.connected(socket, socket.getRemoteDevice());			

			// state changes under the service lock that write() also takes; it becomes 3 after
			// onConnected, so writes made inside onConnected are dropped.
			synchronized (BluetoothService.this) {
				Log.d("BluetoothService", "setState() " + state + " -> 3");
				state = 3;
			}
			
			try {
				serverSocket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	/**
	 * Reads until the socket fails, handing each chunk to CalbeLioController in arrival order.
	 */
	public final class ConnectedThread extends Thread {
		public final BluetoothSocket mmSocket;
		public final InputStream inputStream;
		public final OutputStream outputStream;

		public ConnectedThread(BluetoothSocket socket) {
			Log.d("BluetoothService", "create ConnectedThread: ");
			mmSocket = socket;
			InputStream tmpIn = null;
			OutputStream tmpOut = null;

			// Get the BluetoothSocket input and output streams
			try {
				tmpIn = socket.getInputStream();
				tmpOut = socket.getOutputStream();
			} catch (IOException e) {
				Log.e("BluetoothService", "temp sockets not created", e);
			}

			inputStream = tmpIn;
			outputStream = tmpOut;
		}

		public void run() {
			Log.i("BluetoothService", "BEGIN mConnectedThread");
			byte[] buffer = new byte[1024];

			while (true) {
				try {
					UUID uuid = BluetoothService.SERVICE_UUID;
					// Blocks until bytes arrive; up to 1024 per read, so one packet may span
					// reads, or one read may hold several.
					int count = inputStream.read(buffer);
					if (count < 0) {
						// End of stream: the device closed the connection.
						throw new IOException("end of stream");
					}
					byte[] copy = new byte[count];
					// The copy is needed because the next read reuses buffer.
					System.arraycopy(buffer, 0, copy, 0, count);
					packetManager.onBytesRead(copy);
				} catch (IOException e) {
					Log.e("BluetoothService", "disconnected", e);
					try {
						mmSocket.close();
					} catch (IOException closeException) {
						Log.e("BluetoothService", "close() of connect socket failed", closeException);
					}
					synchronized (BluetoothService.this) {
						if (connectedThread == this) {
							state = 0;
						}
					}
					// Read once so a listener cleared concurrently cannot be dereferenced as null.
					ConnectionListener localRefListener = listener;
					if (localRefListener != null) {
						localRefListener.onError(ConnectionError.ERROR);
					}
					break;
				}
			}
		}
   }

	@Override
	public void write(byte[] out) {
		// Take a snapshot under the lock and write outside it, so a slow stream never holds the
		// service lock.
		ConnectedThread localConnectedThread;
		synchronized (this) {
			if (this.state != 3) {
				return;
			}
			localConnectedThread = this.connectedThread;
		}
		try {
			Logger2.log("BT_FLOW WRITE to ACME: " + ByteUtils.toHexString(out) + " ----> \n \n");
			OutputStream stream = localConnectedThread.outputStream;
			stream.write(out);
			// Flush so each call goes out immediately.
			localConnectedThread.outputStream.flush();
		} catch (IOException e) {
			Log.e("BluetoothService", "Exception during write", e);
		}
	}

	/**
	 * Closes any earlier accept socket and connection so only one ConnectedThread reads, then
	 * starts reading before notifying the listener.
	 */
	private void connected(BluetoothSocket socket, BluetoothDevice device) {
		Logger2.info("connected ");
		if (acceptThread != null) {
			try {
				acceptThread.serverSocket.close();
			} catch (IOException e) {
				Log.e("BluetoothService", "close() of accept socket failed", e);
			}
			acceptThread = null;
		}
		if (connectedThread != null) {
			try {
				connectedThread.mmSocket.close();
			} catch (IOException e) {
				Log.e("BluetoothService", "close() of connect socket failed", e);
				// A failing close of the old socket is reported, but the new connection is still
				// set up.
				if (listener != null) {
					listener.onError(ConnectionError.ERROR);
				}
			}
			connectedThread = null;
		}
		connectedThread = this.new ConnectedThread(socket);
		connectedThread.start();
		Logger2.info("Calling onConnected");

		if (listener != null) {
			listener.onConnected(packetManager);
		}
	}

	/**
	 * getDefaultAdapter returns null on devices without Bluetooth; CalbeLioController gets this service
	 * as its writer.
	 */
	public BluetoothService(Context context, Handler handler) {
		packetManager = new CalbeLioController(context, handler, this);
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		state = 0;
	}
}

// Stands in for the ECG device (the Bluetooth ECG recorder the app talks to), for tests and the start only; it is
// not part of the app. This file: a Robolectric shadow of BluetoothAdapter that also remembers the RFCOMM service
// records the app listens on, so that the stand-in finds the phone's server socket by service UUID as a real
// device finds it by SDP. Install it with @Config(shadows = ShadowRfcommAdapter.class).
package device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothServerSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** ShadowBluetoothAdapter plus a record of every listenUsing[Insecure]RfcommWithServiceRecord call. */
@Implements(BluetoothAdapter.class)
public class ShadowRfcommAdapter extends ShadowBluetoothAdapter {

    /** One service record the app opened: its name, UUID and server socket. */
    public record ServiceRecord(String name, UUID uuid, BluetoothServerSocket serverSocket) {
    }

    private final List<ServiceRecord> records = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
        BluetoothServerSocket socket = super.listenUsingRfcommWithServiceRecord(name, uuid);
        records.add(new ServiceRecord(name, uuid, socket));
        return socket;
    }

    @Implementation
    @Override
    protected BluetoothServerSocket listenUsingInsecureRfcommWithServiceRecord(String name, UUID uuid) {
        BluetoothServerSocket socket = super.listenUsingInsecureRfcommWithServiceRecord(name, uuid);
        records.add(new ServiceRecord(name, uuid, socket));
        return socket;
    }

    /** Every service record opened so far, oldest first. */
    public List<ServiceRecord> serviceRecords() {
        return new ArrayList<>(records);
    }

    /** The newest server socket for uuid that is not closed and not in exclude, or null. */
    public BluetoothServerSocket listeningSocket(UUID uuid, Collection<BluetoothServerSocket> exclude) {
        for (int i = records.size() - 1; i >= 0; i--) {
            ServiceRecord r = records.get(i);
            if (r.uuid().equals(uuid) && !exclude.contains(r.serverSocket()) && !isClosed(r.serverSocket())) {
                return r.serverSocket();
            }
        }
        return null;
    }

    /** Whether the app closed this server socket (ShadowBluetoothServerSocket keeps it in a private field). */
    private static boolean isClosed(BluetoothServerSocket socket) {
        Object shadow = Shadow.extract(socket);
        try {
            return Boolean.TRUE.equals(ReflectionHelpers.getField(shadow, "closed"));
        } catch (RuntimeException e) {
            return false;
        }
    }
}

package dynamite.loader;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Both calls take identical arguments and differ only in the remote entry point.
 */
public interface DynamiteLoaderV2 extends IInterface {
    x5.a_2 loadModuleV2(x5.b_2 wrapper, String name, int value, x5.b_2 target) throws RemoteException;

    x5.a_2 loadModuleV2Fallback(x5.b_2 wrapper, String name, int value, x5.b_2 target) throws RemoteException;
}

/*
 * Remote interface whose methods load modules by name or report version numbers. Any of them can
 * throw RemoteException across the binder.
 */
package dynamite.loader;

import android.os.IInterface;
import android.os.RemoteException;

public interface DynamiteLoader extends IInterface {
    x5.a_2 loadModule(x5.b_2 wrapper, String name, int value) throws RemoteException;

    /**
     * The only method here that takes no arguments.
     */
    int getVersion() throws RemoteException;

    x5.a_2 loadModuleWithTarget(x5.b_2 wrapper, String name, int value, x5.b_2 target) throws RemoteException;

    x5.a_2 loadModuleWithVersion(x5.b_2 wrapper, String name, boolean flag, long version) throws RemoteException;

    int getLocalVersion(x5.b_2 wrapper, String name, boolean flag) throws RemoteException;

    x5.a_2 createModuleContext(x5.b_2 wrapper, String name, int value) throws RemoteException;

    int getRemoteVersion(x5.b_2 wrapper, String name, boolean flag) throws RemoteException;
}

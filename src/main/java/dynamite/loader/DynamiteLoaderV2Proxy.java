/*
 * Client side of the V2 loader interface. Both methods write the same four arguments in the same
 * order, and they differ only in transaction code.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import c6.b_2;
import c6.c_2;

/**
 * Binder proxy for the IDynamiteLoaderV2 interface; each method sends one transaction to the remote side.
 */
public final class DynamiteLoaderV2Proxy extends b_2 implements DynamiteLoaderV2 {
  public DynamiteLoaderV2Proxy(IBinder iBinder) {
    // This descriptor must match the one the remote side checks.
    super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
  }

  @Override
  public final x5.a_2 loadModuleV2(x5.b_2 wrapper, String name, int value, x5.b_2 target) throws RemoteException {
    Parcel data = e();
    c_2.b(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    c_2.b(data, target);
    // Code 3 selects loadModuleV2 and code 2 the fallback. Swapping them would call the other
    // remote method.
    Parcel reply = f(data, 3);
    x5.a_2 result = x5.a_2.a_3.f(reply.readStrongBinder());
    reply.recycle();
    return result;
  }

  @Override
  public final x5.a_2 loadModuleV2Fallback(x5.b_2 wrapper, String name, int value, x5.b_2 target) throws RemoteException {
    Parcel data = e();
    c_2.b(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    c_2.b(data, target);
    Parcel reply = f(data, 2);
    x5.a_2 result = x5.a_2.a_3.f(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}

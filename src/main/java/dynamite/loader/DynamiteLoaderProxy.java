/*
 * Client side of a binder interface. Each method writes its arguments in a fixed order, hands the
 * parcel to the inherited call with a fixed transaction code, reads one value from the returned
 * parcel and recycles it. The descriptor string passed to the superclass names the interface for
 * the remote side. Each parcel's write order must match what the remote side reads, so reordering
 * writes corrupts the call.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import c6.b_2;
import c6.c_2;

/**
 * Binder proxy for the IDynamiteLoader interface; each method sends one transaction to the remote side.
 */
public final class DynamiteLoaderProxy extends b_2 implements DynamiteLoader {
  
  @Override
  public final x5.a_2 loadModuleWithVersion(x5.b_2 wrapper, String name, boolean flag,
                                            long version) throws RemoteException {
    Parcel data = e();
    c_2.b(data, wrapper);
    data.writeString(name);
    // Booleans are sent as int 1 or 0.
    data.writeInt(flag ? 1 : 0);
    data.writeLong(version);
    // Each method has its own code: 2 loadModule, 3 getRemoteVersion, 4 createModuleContext, 5
    // getLocalVersion, 6 getVersion, 7 loadModuleWithVersion, 8 loadModuleWithTarget. The remote
    // side dispatches on these codes.
    Parcel reply = f(data, 7);
    // The returned binder is wrapped back into a typed handle. The reply is recycled only after
    // this read.
    x5.a_2 result = x5.a_2.a_3.f(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
  
  @Override
  public final int getLocalVersion(x5.b_2 wrapper, String name, boolean flag) throws RemoteException {
    Parcel data = e();
    c_2.b(data, wrapper);
    data.writeString(name);
    data.writeInt(flag ? 1 : 0);
    Parcel reply = f(data, 5);
    int readInt = reply.readInt();
    reply.recycle();
    return readInt;
  }
  
  @Override
  public final int getRemoteVersion(x5.b_2 wrapper, String name, boolean flag) throws RemoteException {
    Parcel data = e();
    c_2.b(data, wrapper);
    data.writeString(name);
    data.writeInt(flag ? 1 : 0);
    // Same arguments as getLocalVersion, but code 3 instead of 5 selects the other remote query.
    Parcel reply = f(data, 3);
    int readInt = reply.readInt();
    reply.recycle();
    return readInt;
  }
  
  public DynamiteLoaderProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
  }
  
  @Override
  public final x5.a_2 loadModule(x5.b_2 wrapper, String name, int value) throws RemoteException {
    Parcel data = e();
    c_2.b(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    Parcel reply = f(data, 2);
    x5.a_2 result = x5.a_2.a_3.f(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
  
  @Override
  public final int getVersion() throws RemoteException {
    // Sends no arguments and reads a single int.
    Parcel reply = f(e(), 6);
    int readInt = reply.readInt();
    reply.recycle();
    return readInt;
  }
  
  @Override
  public final x5.a_2 loadModuleWithTarget(x5.b_2 wrapper, String name, int value,
                                           x5.b_2 target) throws RemoteException {
    Parcel data = e();
    c_2.b(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    // The second wrapper is written after the int, matching the order the remote side reads.
    c_2.b(data, target);
    Parcel reply = f(data, 8);
    x5.a_2 result = x5.a_2.a_3.f(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
  
  @Override
  public final x5.a_2 createModuleContext(x5.b_2 wrapper, String name, int value) throws RemoteException {
    Parcel data = e();
    c_2.b(data, wrapper);
    data.writeString(name);
    data.writeInt(value);
    Parcel reply = f(data, 4);
    x5.a_2 result = x5.a_2.a_3.f(reply.readStrongBinder());
    reply.recycle();
    return result;
  }
}

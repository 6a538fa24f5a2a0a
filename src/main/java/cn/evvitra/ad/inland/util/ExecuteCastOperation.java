/*
 * Runs a cast operation by casting the generic API client to b and handing zzs a zzdj that wraps
 * this operation. doExecute does the cast and delegates to execute. A client of any other type
 * makes the cast throw ClassCastException.
 */
package cn.evvitra.ad.inland.util;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.cast.zzdj;

public final class ExecuteCastOperation extends CastOperation {
  public ExecuteCastOperation(com.google.android.gms.internal.cast.a castChannel,
    GoogleApiClient googleApiClient) {
    super(castChannel, googleApiClient);
  }

  @Override
  public final void doExecute(Api.AnyClient client) throws RemoteException {
    execute((com.google.android.gms.internal.cast.b) client);
  }

  @Override
  public final void execute(com.google.android.gms.internal.cast.b castClient) throws
    RemoteException {
    castClient.zzs(new zzdj(this));
  }
}

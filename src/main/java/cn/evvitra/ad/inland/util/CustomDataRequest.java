/*
 * Sends a JSON payload through the cast client. The superclass receives the client and the API
 * client. When the request runs, zza passes requestData as the last argument to zzA. zzA is called
 * on the object that d.c returns for the stored client, together with the value of a() and the
 * fixed arguments 0, -1L, null, 1, null and null.
 */
package cn.evvitra.ad.inland.util;

import com.google.android.gms.cast.internal.zzao;
import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;

public final class CustomDataRequest extends com.google.android.gms.cast.c0 {
  public final com.google.android.gms.cast.d remoteMediaClient;
  public final JSONObject requestData;

  public CustomDataRequest(
      com.google.android.gms.cast.d remoteMediaClient, GoogleApiClient apiClient, JSONObject requestData) {
    super(remoteMediaClient, apiClient);
    this.remoteMediaClient = remoteMediaClient;
    this.requestData = requestData;
  }

  @Override
  public final void zza(com.google.android.gms.cast.internal.i internalClient) throws
      zzao {
    com.google.android.gms.cast.d.c(remoteMediaClient)
        .zzA(a(), 0, -1L, null, 1, null, null, requestData);
  }
}

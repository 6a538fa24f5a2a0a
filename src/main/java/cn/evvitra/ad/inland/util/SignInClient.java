/*
 * Declares a Play services API client that connects, disconnects, takes an account accessor with a
 * flag, and handles a sign-in response.
 */
package cn.evvitra.ad.inland.util;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.signin.internal.zae;

public interface SignInClient extends Api.Client {
  void connect();
  
  void disconnect();
  
  void setAccountAccessor(IAccountAccessor accountAccessor, boolean flag);
  
  void handleSignInResponse(zae signInResponse);
}

/*
 * Logs the cancellation of one SDK's initialisation. When invoked with the cause, it writes the
 * manager's TAG and the SDK source code from the stored InitAdInfoData, and changes no state.
 */
package unnamed;

import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

public final class InitSdkCancelHandler implements Function1 {
  public final CoroutineInitManager manager;
  public final InitAdInfoData initData;
  public InitSdkCancelHandler(CoroutineInitManager mCoroutineInitManager, InitAdInfoData mInitAdInfoData) {
    super();
    this.manager = mCoroutineInitManager;
    this.initData = mInitAdInfoData;
  }
  @Override
  public final Object invoke(Object o) {
    Throwable cause = (Throwable) o;
    StringBuilder append = new StringBuilder().append(this.manager.TAG).append(" initSdkSync cancelled key=");
    SdkEnum sdkSource = this.initData.getSdkSource();
    String code = sdkSource == null ? null : sdkSource.getCode();
    // A missing source or code logs an empty key; the cause itself is not logged.
    StringLogUtil.appendAndLog(append, code == null ? "" : code);
    return Unit.INSTANCE;
  }
}

/*
 * Receives the (success, ad) pair from one ad source's load and logs a RequestProcessData row into
 * the host manager's shared callback records. It may first put the ad in the shared AdCache. It
 * always resumes the waiting coroutine with the same pair afterwards, so the caller gets the raw
 * result even when nothing was recorded. The recorded success flag can differ from the pair's flag
 * when a price floor applies.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.datasource.bean.PositionData;
import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.RequestProcessData;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class BiddingResultContinuation implements Function1 {

    public final AdLoadManager host;

    /**
     * This is the coroutine suspended until this load finishes, and it is resumed at the end of
     * every invoke call.
     */
    public final Continuation<Pair<Boolean, BaseLoadAd>> continuation;

    public BiddingResultContinuation(AdLoadManager host, Continuation<? super Pair<Boolean, BaseLoadAd>> continuation) {
        this.host = host;
        this.continuation = (Continuation<Pair<Boolean, BaseLoadAd>>) (Continuation) continuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String errorCode;
        Pair<Boolean, BaseLoadAd> result = (Pair) obj;
        Intrinsics.checkNotNullParameter(result, "result");
        // When the pair carries no ad, or the ad has no LoadAd, no record is written, but the
        // continuation below is still resumed.
        if (result.second != null) {
            AdLoadManager adLoadManager = host;
            BaseLoadAd baseLoadAd = result.second;
            LoadAd adLoad = baseLoadAd.getAdLoad();
            if (adLoad != null) {
                PositionData positionData = AdLoadManager.getPositionData(adLoadManager);
                // The ad is cached only when all four hold: position tpCs is 1, the load
                // succeeded, and binding type is 3.
                if (positionData != null && positionData.getTpCs() == 1 && result.first.booleanValue() && adLoad.getBindingType() == 3) {
                    AdCache.Companion.getClass();
                    AdCache instance = AdCache.sharedInstance();
                    String codeId = AdLoadManager.getCodeId(adLoadManager);
                    // A missing code id becomes an empty cache key, so addAd never receives null.
                    if (codeId == null) {
                        codeId = "";
                    }
                    instance.addAd(codeId, result.second);
                }
                // With binding type 1, a target price above the ad's price records the load as
                // failed even if it succeeded. For example, target 500 and price 300 give FALSE,
                // while target 300 and price 500 keep the pair's own flag.
                Boolean boolValueOf = adLoad.getBindingType() == 1 && adLoad.getTargetPrice() > result.second.getPrice() ? Boolean.FALSE : result.first;
                String positionThirdId = adLoad.getPositionThirdId();
                String thirdAccountId = adLoad.getThirdAccountId();
                String adSpaceId = adLoad.getAdSpaceId();
                SdkEnum adSource = adLoad.getAdSource();
                String code = adSource != null ? adSource.getCode() : null;
                SdkEnum adSource2 = adLoad.getAdSource();
                String content = adSource2 != null ? adSource2.getContent() : null;
                int price = result.second.getPrice();
                int bindingType = adLoad.getBindingType();
                String string = String.valueOf(result.second.elapsedMillis());
                // There are three cases. A failed load records the ad's own error as
                // "code=X,message=Y", with missing parts printed as "null". A success below the
                // binding-type-1 target records the bidding error enum. Any other case records
                // null.
                if (!result.first.booleanValue()) {
                    AdError error = result.second.getError();
                    String codePart = "code=" + (error != null ? error.getErrorCode() : null) + ",message=";
                    AdError errorForMessage = result.second.getError();
                    errorCode = codePart + (errorForMessage != null ? errorForMessage.getErrorMsg() : null);
                } else if (adLoad.getBindingType() != 1 || adLoad.getTargetPrice() <= result.second.getPrice()) {
                    errorCode = null;
                } else {
                    ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.TYPE_ALLPision_Bidding_ERROR;
                    errorCode = "code=" + errorCodeEnum.getCode() + ",message=" + errorCodeEnum.getContent();
                }
                Boolean boolIsAdx = adLoad.isAdx();
                RequestProcessData requestProcessData = new RequestProcessData(boolValueOf, code, positionThirdId, thirdAccountId, content, adSpaceId, string, Integer.valueOf(price), Integer.valueOf(bindingType), errorCode, boolIsAdx);
                // The records list is shared with the host, so every add locks on the list itself.
                synchronized (AdLoadManager.getCallbackRecords(adLoadManager)) {
                    AdLoadManager.getCallbackRecords(adLoadManager).add(requestProcessData);
                }
            }
        }
        Continuation<Pair<Boolean, BaseLoadAd>> continuation = this.continuation;
        // A throw from resumeWith is caught and wrapped in a discarded Result, so invoke still
        // returns Unit to its caller.
        try {
            Result.Companion companion = Result.Companion;
            continuation.resumeWith(Result.constructor_impl(result));
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            Result.constructor_impl(ResultKt.createFailure(th));
        }
        return Unit.INSTANCE;
    }
}

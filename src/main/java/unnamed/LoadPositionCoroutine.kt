/*
 * Requests the configuration for one ad position through PositionRequestLambda, wrapped by
 * CoroutineRunner.executeSafely, and reports the outcome through loadSuccess or loadFail. On
 * success the payload is decrypted and parsed into PositionData. The encrypted text and a save
 * timestamp are then stored in AdPrefs under keys suffixed with positionId.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.utils.AesCbcEncryptor
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 发起广告位加载请求
 */
public suspend fun CoroutineScope.loadPosition(
  context: Context,
  positionId: String,
  loadSuccess: Function1<PositionData, Unit>?,
  loadFail: Function1<String, Unit>?,
  imei: Ref.ObjectRef<String>,
): Unit {
  // The async block is awaited at once, so it behaves like a direct call. A result that is not an
  // AdResult makes the cast throw.
  val result = async {
      val serverConfig = AppInitStore.instanceLazy.value
      val apiVersion = "v1"
      // Uses a fixed id when imei holds null.
      val deviceImei = imei.element ?: "8df071e4923addcc"
      CoroutineRunner.executeSafely {
        PositionRequestLambda(serverConfig, apiVersion, positionId, deviceImei).invoke()
      }
  }.await() as AdResult

  // A result that is neither SuccessResult nor Failure triggers no callback.
  if (result is SuccessResult) {
    try {
      val encryptor = AesCbcEncryptor.getInstance()
      val adInfoData = result.data
      AdUtils.logDebug(
        "init___Network.getBaseUrl_onResponse___${encryptor.decrypt(adInfoData as String)}"
      )
      val decryptedJson = AesCbcEncryptor.getInstance().decrypt(adInfoData as String)
      val data = Gson().fromJson(decryptedJson, PositionData::class.java)
      val dataJson = adInfoData as String
      // The encrypted text is stored, not the decrypted JSON, and commit writes synchronously.
      AdPrefs.getInstance(context).putString("posin_data_$positionId", dataJson).commit()
      // Stores the moment of saving in epoch milliseconds.
      AdPrefs.getInstance(context).putLong(
        "cace_expire_$positionId",
        Date().time,
      ).commit()
      // Gson returns null for empty JSON; that, like a decrypt or parse error, ends in loadFail.
      loadSuccess?.invoke(data!!)
    } catch (e: Exception) {
      AdUtils.logDebug("loadPosition___ExceptionError=" + e.message)
      loadFail?.invoke(e.message.toString())
    }
  } else if (result is Failure) {
    AdUtils.logDebug(result.exception.message.toString())
    loadFail?.invoke(result.exception.message.toString())
  }
}

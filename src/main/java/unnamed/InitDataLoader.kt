/*
 * Loads the app's init config. It awaits ConfigFetchLambda in the caller's scope, decrypts the
 * returned string with AesCbcEncryptor, parses it into AppInItData and passes it to loadSuccess;
 * failures go to loadFail as a message. On success, three values are saved to AdPrefs before
 * loadSuccess runs: the still-encrypted payload, the cache expiry and the fetch timestamp.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.teltalor.sdk.datasource.bean.AppInItData
import com.teltalor.sdk.utils.AesCbcEncryptor
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

//加载配置
internal class InitDataLoader(
    private val context: Context,
    private val appId: Long,
    private val loadSuccess: ((data: AppInItData) -> Unit)?,
    private val loadFail: ((ex:String) -> Unit)?
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // async followed at once by await suspends until the fetch finishes. An exception rethrown
        // by await would surface here, outside the try below.
        val result = scope.async {
            ConfigFetchLambda(appId).invoke()
        }.await()
        try {
            // Decryption, the String cast and parsing all run before the pref writes, so a failure
            // in any of them saves nothing.
            when (result) {
                is SuccessResult -> {
                    AdUtils.logError(
                        "init___Network.getBaseUrl_onResponse___" +
                                AesCbcEncryptor.getInstance()
                                    .decrypt(result.data as String)
                    )
                    // The payload is decrypted a second time here, while the copy saved under
                    // "init_data" stays encrypted.
                    val initData = Gson().fromJson(
                        AesCbcEncryptor.getInstance()
                            .decrypt(result.data as String),
                        AppInItData::class.java
                    )
                    //保存数据
                    AdPrefs.getInstance(context).putString("init_data", result.data as String)
                        .commit()
                    //保存缓存超期时间
                    AdPrefs.getInstance(context).putCacheExpire(initData.cacheExpire ?: 15)
                        .commit()
                    //存储拉去初始化数据的时间 当前时间戳
                    AdPrefs.getInstance(context)
                        .putLong("cace_expire_$appId", Date().time)
                        .commit()
                    // Example: a null cacheExpire is stored as 15, and cace_expire_<appId> holds
                    // the current time in epoch milliseconds.
                    loadSuccess?.invoke(initData)
                }

                is Failure -> {
                    AdUtils.logDebug(result.exception.message.toString())
                    // A null exception message reaches loadFail as the string "null" through
                    // toString.
                    loadFail?.invoke(result.exception.message.toString())
                }
            }
        } catch (e: Exception) {
            // Decrypt or parse errors are logged and reported through loadFail.
            AdUtils.logDebug("getInitData___ExceptionError=" + e.message)
            loadFail?.invoke(e.message.toString())
        } catch (e: Throwable) {
            AdUtils.logDebug("getInitData___ThrowableError=" + e.message)
            loadFail?.invoke(e.message.toString())
        }
    }
}

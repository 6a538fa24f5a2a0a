/*
 * Runs the account network calls (login, registration, verification codes, profile, avatar upload,
 * company binding, account switching and cancellation) and reports each outcome through
 * SingleLiveEvent fields that the UI observes. Each public method builds an rxLaunch block on
 * viewModelScope: onRequest calls one of two UserApi Retrofit clients, and onSuccess and onError
 * post to an event, show a toast, or hand off to a separate handler object. Most calls use
 * defensiveUserApi; only getUserSource uses userSourceApi. None of the methods reads state set by
 * another, so the only state they share is the event fields, several of which more than one method
 * writes.
 */
package app.dallatra.com.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope



import app.dallatra.com.base.BaseViewModel
import app.dallatra.com.bean.UpdateUserBody
import app.dallatra.com.bean.rra.RRAUserInfo
import app.dallatra.com.bean.user.LoginModel
import app.dallatra.com.bean.user.LoginUserInfo

import com.gyf.cactus.core.ext.rxLaunch
import cn.evvitra.ad.inland.util.ApiClientManager as RetrofitHolder
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent

import java.io.File
import java.util.UUID

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserViewModel : BaseViewModel() {
    /**
     * Both clients come from the same holder and expose the same UserApi interface, differing only
     * in the path passed to buildRetrofit; both are built each time a view model instance is
     * constructed.
     */
    val defensiveUserApi = RetrofitHolder.buildRetrofit("/defensive-user/").create(UserApi::class.java)
    val userSourceApi = RetrofitHolder.buildRetrofit("/user-source/").create(UserApi::class.java)
    /**
     * Event names do not always match the call that fills them: logoutResult gets registration
     * results, cancellationResult gets sendCode, updateUserResult gets logout, jpushUpdateResult
     * gets cancellation and changeLoginResult gets forgetPassword, so observers must subscribe by
     * this mapping rather than by name.
     */
    val logoutResult = SingleLiveEvent<Boolean>()
    val cancellationResult = SingleLiveEvent<Boolean>()
    val loginUserList = SingleLiveEvent<MutableList<LoginUserInfo>?>()
    val loginModel = SingleLiveEvent<LoginModel?>()
    val rraUserInfo = SingleLiveEvent<RRAUserInfo>()
    val updateUserResult = SingleLiveEvent<Boolean>()
    val bindCompanyResult = SingleLiveEvent<Boolean>()
    val changeLoginResult = SingleLiveEvent<Boolean>()
    var jpushUpdateResult = SingleLiveEvent<Boolean>()

    /**
     * These three generic events carry the data returned by uploadHead (stringEvent),
     * bindCompany's outcome (boolEvent) and changeLogin's result (loginModelEvent).
     */
    var loginModelEvent = SingleLiveEvent<LoginModel?>()
    var stringEvent = SingleLiveEvent<String>()
    var boolEvent = SingleLiveEvent<Boolean>()

    fun uploadHead(path: String?) {
        // A random UUID becomes the uploaded part's file name, so the local file's name is never
        // sent; only the form field name "file" and the .jpg suffix are fixed.
        val fileName = "${UUID.randomUUID()}.jpg"
        // File(path) throws NullPointerException when path is null, so a null path fails here
        // before any request is launched.
        val file = File(path)
        var requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)

        val requestImgFile = MultipartBody.Part.createFormData("file", fileName, requestBody)
        viewModelScope.rxLaunch<ZMResponse<String>> {
            onRequest = {
                defensiveUserApi.uploadHead(requestImgFile)
            }
            onSuccess = {
                stringEvent.postValue(it.data)
            }
            // Only a successful upload posts to stringEvent; on error observers receive nothing
            // and the user sees just the toast.
            onError = {
                showToast(it.message)
            }
        }

    }

    fun getUserSource(username: String) {
        viewModelScope.rxLaunch<ZMResponse<MutableList<LoginUserInfo>>> {
            onRequest = {
                userSourceApi.getUserSource(username)
            }
            onSuccess = {
                loginUserList.postValue(it.data)
            }
            // On error loginUserList is not posted, so observers keep whatever value they last
            // received.
            onError = {
                showToast(it.message)
            }
        }
    }

    /**
     * Login results go to loginModel (null on failure). The overload below also sends idCode.
     */
    fun login(loginType: Int, username: String?, password: String?) {
        viewModelScope.rxLaunch<ZMResponse<LoginModel>> {
            onRequest = {
                defensiveUserApi.login(loginType, username, password)
            }
            // this@UserViewModel is needed because inside the rxLaunch block a bare this refers to
            // the block's receiver, not the view model.
            onSuccess = LoginSuccess(this@UserViewModel)
            onError = LoginError(this@UserViewModel)
        }
    }

    fun login(loginType: Int, username: String?, password: String?, idCode: String?) {
        viewModelScope.rxLaunch<ZMResponse<LoginModel>> {
            onRequest = {
                defensiveUserApi.login(loginType, username, password, idCode)
            }
            onSuccess = LoginSuccess(this@UserViewModel)
            onError = LoginError(this@UserViewModel)
        }
    }

    fun logout() {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                defensiveUserApi.logout()
            }
            // True is posted on success and on error alike, so the observer learns only that
            // logout finished, not whether the server accepted it.
            onSuccess = {
                updateUserResult.postValue(true)
            }
            onError = {
                updateUserResult.postValue(true)
            }
        }
    }

    fun registerByEmail(
        account: String,
        password: String,
        smsCode: String,
        inviteCode: String
    ) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            // The API takes smsCode before password, the reverse of this method's parameter order,
            // so both orders must be kept in step when either signature changes.
            onRequest = {
                defensiveUserApi.registerByEmail(account, smsCode, password, inviteCode)
            }
            // Both registration methods report to logoutResult, posting the response's own success
            // flag, or false when the request fails.
            onSuccess = {
                logoutResult.postValue(it.success)
            }
            onError = {
                logoutResult.postValue(false)
            }
        }
    }

    fun registerByPhone(account: String, smsCode: String, inviteCode: String) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = {
                defensiveUserApi.registerByPhone(account, smsCode, inviteCode)
            }
            onSuccess = {
                logoutResult.postValue(it.success)
            }
            onError = {
                logoutResult.postValue(false)
            }
        }
    }

    fun sendCode(loginType: Int, username: String) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = {
                defensiveUserApi.sendCode(loginType, username)
            }
            // The server's msg is toasted first, then its success flag is posted; on error the
            // exception's message is toasted instead and false is posted.
            onSuccess = {
                showToast(it.msg)
                cancellationResult.postValue(it.success)
            }
            onError = {
                showToast(it.message)
                cancellationResult.postValue(false)
            }
        }
    }


    /**
     * pushId is forwarded as given, including null.
     */
    fun updateJpush(pushId: String?) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = {
                defensiveUserApi.updateJpush(pushId)
            }
            // The result of registering the push id is ignored
            onSuccess = {
            }
            onError = {
            }
        }
    }

    fun updateUser(body: UpdateUserBody) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                defensiveUserApi.updateUser(body)
            }
            // Outcome handling lives in the two handler objects, each given this view model.
            onSuccess = UpdateUserSuccessHandler(this@UserViewModel)
            onError = UpdateUserErrorHandler(this@UserViewModel)
        }
    }

    fun bindCompany(inviteCode: String?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            // The server's message is toasted after the request returns and before onSuccess or
            // onError. Going through the main Looper keeps the toast on the main thread whatever
            // thread onRequest runs on.
            onRequest = {
                val response = defensiveUserApi.bindCompany(inviteCode)
                Handler(Looper.getMainLooper()).post(ShowToastRunnable(response.msg))
                response
            }
            // A response whose success flag is false and a failed request both appear as false on
            // boolEvent, so observers cannot tell them apart.
            onSuccess = {
                boolEvent.postValue(it.success)
            }
            onError = {
                boolEvent.postValue(false)
            }
        }
    }

    fun cancellation() {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                defensiveUserApi.cancellation()
            }
            // As with logout, true is posted whether the request succeeds or fails.
            onSuccess = {
                jpushUpdateResult.postValue(true)
            }
            onError = {
                jpushUpdateResult.postValue(true)
            }
        }
    }

    /**
     * The other account's login goes to loginModelEvent (null on failure).
     */
    fun changeLogin(idCode: String?) {
        viewModelScope.rxLaunch<ZMResponse<LoginModel>> {
            onRequest = {
                defensiveUserApi.changeLogin(idCode)
            }
            onSuccess = {
                loginModelEvent.postValue(it.data)
            }
            onError = {
                loginModelEvent.postValue(null)
            }
        }
    }

    fun forgetPassword(smsCode: String, email: String, password: String) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                defensiveUserApi.forgetPassword(smsCode, email, password)
            }
            onSuccess = {
                changeLoginResult.postValue(it.success)
            }
            onError = {
                changeLoginResult.postValue(false)
            }
        }
    }

    /** The login with an id code under the name the account screens call it. */
    fun loginWithIdCode(loginType: Int, username: String?, password: String?, idCode: String?) =
        login(loginType, username, password, idCode)

    /**
     * Delegates to getUserInfo, so both names trigger the same request and feed rraUserInfo.
     */
    fun fetchUserInfo() = getUserInfo()

    fun getUserInfo() {
        viewModelScope.rxLaunch<ZMResponse<RRAUserInfo>> {
            onRequest = {
                defensiveUserApi.getUserInfo()
            }
            onSuccess = {
                rraUserInfo.postValue(it.data)
            }
            // On failure rraUserInfo is not posted; the toast is the only signal.
            onError = {
                showToast(it.message)
            }
        }
    }
}

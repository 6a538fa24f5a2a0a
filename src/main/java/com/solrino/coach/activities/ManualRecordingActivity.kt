/*
 * Lets the user set how many minutes (5 to 180) of weak GPS or a still sensor end a manually
 * started trip, and saves that value to the server. initView fills the field from the local cache,
 * initData then reads the saved value from the server, and the save button posts the new value. A
 * save increments saveRevision and cancels the running read, so a stale read result can't
 * overwrite the field. DrivingPrefs.manualEndMinutes is the local cache that the read and a
 * successful save both update.
 */
package com.solrino.coach.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import app.dallatra.com.databinding.ActivityManualRecordingBinding
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.UserApiService
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.model.PointService
import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.concurrent.CancellationException

class ManualRecordingActivity : BaseActivity<ActivityManualRecordingBinding>(
    ActivityManualRecordingBinding::inflate
) {
    /**
     * True while a save request runs; it blocks a second save and a retry of the read.
     */
    private var isSaving = false
    /**
     * Set by the text watcher on any text change, so a later server read leaves the field alone.
     */
    private var userEdited = false
    private var saveJob: Job? = null
    // 每次保存时递增；revision 用于废弃旧的读取结果。
    private var saveRevision = 0L
    private val api by lazy { ApiClientManager.buildRetrofit("/love-ddt/").create(UserApiService::class.java) }

    override fun getTitleTitle(): String = "手动记录模式"

    override fun initView(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            // Only on first creation, so restored text survives rotation; a cached 0 or
            // out-of-range value shows as 60.
            mViewBinding.manualMinutes.setText(if (DrivingPrefs.manualEndMinutes in 5..180) DrivingPrefs.manualEndMinutes.toString() else "60")
        }
    }

    override fun initData() {
        // A retry cancels any earlier read first, so two reads never race to fill the field.
        saveJob?.cancel(); mViewBinding.manualStatus.text="正在读取已保存的时间…"
        val revision = saveRevision
        // Cancellation is rethrown so it never shows the failure text. Any other error makes the
        // status line a retry button, which does nothing while a save runs.
        saveJob = lifecycleScope.launch { try {
            // revision 变化后旧结果直接废弃。
            val info: UserInfoData = PointService.requireData(api.getUserInfo()); if (revision != saveRevision) return@launch; val saved=info.userConfig.manualEndMinutes?.let{if(it==0||it in 5..180)it else 60}?:60
            // The saved value keeps 0 (auto-end off) and turns null or out-of-range into 60, e.g.
            // 200 becomes 60. A 0 still leaves "60" in the field but shows the "not enabled"
            // status.
            DrivingPrefs.manualEndMinutes=saved; if(!userEdited)mViewBinding.manualMinutes.setText(if(DrivingPrefs.manualEndMinutes in 5..180)DrivingPrefs.manualEndMinutes.toString()else"60"); mViewBinding.manualStatus.text=if(DrivingPrefs.manualEndMinutes==0)"当前未开启自动结束，保存时间后生效" else "已保存：${DrivingPrefs.manualEndMinutes}分钟"
        } catch(e:CancellationException){ throw e } catch(_:Exception){ mViewBinding.manualStatus.text="读取失败，点击重试。当前显示本机缓存时间。"; mViewBinding.manualStatus.setOnClickListener{ if(!isSaving)initData() } }
        }
    }

    override fun initListeners() {
        mViewBinding.manualMinutes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) { userEdited = true
                val minutes = s?.toString()?.toIntOrNull()
                mViewBinding.manualRule.text = if(minutes != null && minutes in 5..180) "手动开始行程后，低速、室内等GPS信号较差的情况，或传感器静止，任一状态持续达到${minutes}分钟，系统将自动结束本次行程。" else "手动开始行程后，低速、室内等GPS信号较差的情况，或传感器静止，任一状态持续达到设定时间，系统将自动结束本次行程。"
            }
        })
        mViewBinding.manualSave.setOnClickListener {
            // Only 5 to 180 is accepted here, so 0 or "3" sets the field error and sends nothing.
            if(isSaving)return@setOnClickListener; val minutes=mViewBinding.manualMinutes.text.toString().toIntOrNull(); if(minutes==null||minutes !in 5..180){mViewBinding.manualMinutes.error="请输入5～180分钟";return@setOnClickListener}
            isSaving=true; mViewBinding.manualMinutes.isEnabled=false; mViewBinding.manualSave.text="正在保存…"
            saveRevision++; saveJob?.cancel(); mViewBinding.manualSave.isEnabled=false
            // This job isn't kept in saveJob, so a retried read can't cancel the save.
            lifecycleScope.launch {
            // On success the cache is updated and the screen closes. The finally block re-enables
            // the controls whether the save worked or failed.
            try {
                // 只提交 userId 与 manualEndMinutes 两个字段。
                val body=RequestBody.create(MediaType.parse("application/json"), "{\"userId\":${DrivingPrefs.userId},\"manualEndMinutes\":$minutes}"); PointService.requireSuccess(api.updateConfig(body)); DrivingPrefs.manualEndMinutes=minutes; toast("已保存"); finish()
            } catch(e:CancellationException){ throw e } catch(e:Exception){ toast(e.message?:"保存失败，请重试") } finally { isSaving=false; mViewBinding.manualMinutes.isEnabled=true; mViewBinding.manualSave.isEnabled=true; mViewBinding.manualSave.text="保存设置" }
            }
        }
    }
}

/*
 * Holds two in-memory lists of inspection groups, one for the first check and one for the later
 * update, and enableUpdate decides which list each method reads, edits and persists through
 * DrivingPrefs. updateConfig installs a list, updateChildText edits and stores it, saveLocalConfig
 * stores it, and getLocalCacheConfig reads the stored copy back. buildJson turns the "unlike"
 * entries into the UploadInspect JSON payload. enableUpdate is shared state, so it must be set
 * before these calls and kept the same from loading through editing to upload, or they will touch
 * different lists.
 */
package cn.evvitra.ad.inland.util

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.cactus.core.net.driving.bean.InspectionChild
import com.gyf.cactus.core.net.driving.bean.InspectionGroup
import com.gyf.cactus.core.net.driving.bean.UploadImages
import com.gyf.cactus.core.net.driving.bean.UploadInspect
import com.luck.picture.lib.entity.LocalMedia

object InspectionConfigCache {
    /**
     * Set only by updateConfig outside update mode, to that list's size. buildJson sends groups
     * with an id at or below it as detailId and higher ids as customId. For example, 3 groups give
     * 3, so group id 2 maps to detailId and id 5 to customId. While it is 0, every group with a
     * positive id maps to customId.
     */
    private var groupIdBoundary = 0

    var enableUpdate = false
    var cacheConfig: MutableList<InspectionGroup>? = ArrayList()
    var updateCacheConfig: MutableList<InspectionGroup>? = ArrayList()

    var uploadData: MutableList<UploadInspect> = ArrayList()

    fun buildJson(inspectId: Int? = null): String {
        val checkConfig = if (enableUpdate) updateCacheConfig else cacheConfig
        // uploadData is cleared first so repeated calls do not pile up entries, and it keeps the
        // last payload after the call.
        uploadData.clear()
        checkConfig?.forEach { inspection ->
            if(inspection.type == "unlike"){
                // Only children that are themselves "unlike" inside an "unlike" group become
                // upload entries.
                inspection.detailList?.forEach {detail ->
                    if(detail.type == "unlike"){
                        val uploadInspect = UploadInspect()
                        if(inspection.id <= groupIdBoundary){
                            uploadInspect.detailId = detail.id.toString()
                        }else{
                            uploadInspect.customId = detail.id.toString()
                        }
                        val imgIds = arrayListOf<UploadImages>()
                        detail.photos?.forEach { img ->
                            imgIds.add(UploadImages(img))
                        }

                        // Update mode fills the reform text and imgsListOk, and sets inspectId
                        // only when one is passed. The first check fills context and repairImgs
                        // instead.
                        if(enableUpdate){
                            uploadInspect.reformContext = detail.reformContext
                            uploadInspect.imgsListOk  = imgIds
                            inspectId?.let {
                                uploadInspect.inspectId = inspectId.toString()
                            }
                        }else{
                            uploadInspect.context = detail.context
                            uploadInspect.repairImgs = imgIds
                        }
                        uploadData.add(uploadInspect)
                    }
                }
            }
        }
        // A null list or one with no matches gives an empty JSON array.
        return Gson().toJson(uploadData)
    }

    /**
     * Only the active list and its stored string are cleared. The other mode's data is left as it
     * is.
     */
    fun clearCache() {
        if (enableUpdate) {
            updateCacheConfig?.clear()
            DrivingPrefs.setUpdateInspectionConfig("")
        } else {
            cacheConfig?.clear()
            DrivingPrefs.setInspectionConfig("")
        }
    }

    fun getLocalCacheConfig(): MutableList<InspectionGroup>? {
        var localConfig: MutableList<InspectionGroup>? = arrayListOf()
        val configJson =  if (enableUpdate) {
            DrivingPrefs.getUpdateInspectionConfig()
        }else{
            DrivingPrefs.getInspectionConfig()
        }
        // Missing, empty or unparsable stored text returns the empty list created above.
        try {
            if (!TextUtils.isEmpty(configJson)) {
                val type = object : TypeToken<MutableList<InspectionGroup>?>() {}.type
                localConfig = Gson().fromJson<MutableList<InspectionGroup>>(configJson, type)
            }
        } catch (e: Exception) {
            // unreadable stored config: fall back to the empty list
        }
        return localConfig
    }

    /**
     * The groups are changed in place, so the returned list holds the same objects as allList.
     * When isCheckUnlike is false, the groups are only copied into a new list.
     */
    fun handleInspectList(isCheckUnlike: Boolean, allList: MutableList<InspectionGroup>): MutableList<InspectionGroup> {
        val inspectListData = ArrayList<InspectionGroup>()
        allList.forEach {
            if (isCheckUnlike) {
                it.type = "unlike"
            }
            it.detailList?.forEach { child ->
                val resultData = arrayListOf<LocalMedia>()
                if (isCheckUnlike) {
                    child.type = "unlike"
                    child.expand = true
                    child.isFilled = false
                    // Each stored imgPath becomes a LocalMedia compressPath. result is replaced
                    // even when imgsListOk is null, leaving an empty list.
                    child.imgsListOk?.let { images ->
                        images.forEach { img ->
                            val media = LocalMedia()
                            media.compressPath = img.imgPath
                            resultData.add(media)
                        }
                    }
                    child.result = resultData
                }
            }
            inspectListData.add(it)
        }
        return inspectListData
    }

    /**
     * 保存检查列表配置
     */
    fun saveLocalConfig() {
        val updateServer = Gson().toJson(if (enableUpdate) updateCacheConfig else cacheConfig)
        if (enableUpdate) {
            DrivingPrefs.setUpdateInspectionConfig(updateServer)
        } else {
            DrivingPrefs.setInspectionConfig(updateServer)
        }
    }

    /**
     * 更新
     */
    fun updateChildText(group: InspectionGroup, child: InspectionChild, text: String) {
        val tempConfig = if (enableUpdate) updateCacheConfig else cacheConfig
        tempConfig?.forEach {
            // Groups match by inspectType and children by id. Every match is changed, and the
            // whole list is stored at once, so no separate saveLocalConfig call is needed.
            if (it.inspectType == group.inspectType) {
                it.detailList?.forEach { insChild ->
                    if (insChild.id == child.id) {
                        if (enableUpdate) {
                            insChild.reformContext = text
                        } else {
                            insChild.context = text
                        }
                    }
                }
            }
        }
        val updateServer = Gson().toJson(tempConfig)
        if (enableUpdate) {
            DrivingPrefs.setUpdateInspectionConfig(updateServer)
        } else {
            DrivingPrefs.setInspectionConfig(updateServer)
        }
    }

    /**
     * 更新配置
     */
    fun updateConfig(config: MutableList<InspectionGroup>?) {
        // Update mode leaves groupIdBoundary unchanged, so ids keep being split by the first-check
        // list's size.
        if (enableUpdate) {
            updateCacheConfig = config
        } else {
            groupIdBoundary = config?.size ?: 0
            cacheConfig = config
        }
        // Both lists are only logged here. Nothing is persisted until saveLocalConfig or
        // updateChildText runs.
        val gson = Gson()
        val updateConfig = gson.toJson(updateCacheConfig)
        val newCacheConfig = gson.toJson(cacheConfig)
        DrivingLog.debug("更新车辆检车缓存", "newCacheConfig:$newCacheConfig")
        DrivingLog.debug("更新车辆检车缓存", "updateConfig:$updateConfig")

    }
}

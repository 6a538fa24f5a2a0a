/*
 * Runs a staged ad load for one placement under an overall deadline: bidding sources load in
 * parallel, then target-price sources are tried one by one, then floor sources are tried one by
 * one. loadAd stores the inputs and callbacks in fields and launches startBidding inside
 * withTimeout(totalTime). executeBidding sets biddingResults, winningBids and biddingResult.
 * executeInsurance reads biddingResult to choose which target positions to try, and
 * executeFallback runs when neither stage produced an ad or when the total deadline fires. Every
 * source request passes through loadAd1v1, which turns the loader's callback into a suspend call
 * and counts requests and fills; bindBiddingPrices later reuses the sorted bidding lists to report
 * win and loss prices.
 */
package unnamed

import android.content.Context
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.AdInfoData
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.RequestProcessData
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * Each stage resets its own result fields when it starts, so one instance can run loadAd again,
 * while the last results stay readable for bindBiddingPrices until destroy clears them.
 */
class AdLoadManager() {
    private var mainScope : CoroutineScope? = null
    private var context : Context? = null
    private var positionData : PositionData? = null
    private var adConfig : AdConfig? = null
    private var adLoader : AdSourceLoader? = null
    private var errorCallback: ((AdError) -> Unit)? = null
    private var adCallback: ((AdInfoData) -> Unit)? = null
    private var codeId: String? = ""
    private var trackId: String? = ""
    private var adSlot:Int? = -1

    //总耗时时间
    private var totalTime = 15000L
    //竞价耗时时间
    private var biddingTimeout = 5000L
    //保价耗时时间
    private var insuranceTimeout = 5000L
    // 竞价相关属性
    private  var biddingResults = mutableListOf<AdInfoData>() // 竞价结果
    /**
     * After executeBidding sorts it by discounted price, index 0 is biddingResult and index 1 is
     * the runner-up that bindBiddingPrices reports for bindingType 1.
     */
    private  var winningBids = mutableListOf<AdInfoData>() // 达到竞价目标价格的结果
    private  var biddingResult : AdInfoData?= null // 最终竞价产生的结果
    private  var biddingScope : CoroutineScope? = null // 竞价协程作用域
    private  var insuranceScope : CoroutineScope? =null // 保价协程作用域
    //保价相关属性
    private  var insuranceResult : AdInfoData?= null // 最终保价产生的结果
    private  var insuranceAds= mutableListOf<AdInfoData>() // 保价结果
    /**
     * Filled by executeInsurance in ascending targetPrice order, which is the order its sources
     * are tried.
     */
    private var sortedTargetPositions= mutableListOf<PositionData.PositionsData>() // 已排序的target集合
    //兜底广告
    private  var fallbackResult : AdInfoData?= null // 最终兜底广告
    /**
     * Only successful loads are added here, while requestRecords gets one entry per request, so
     * the two sizes compare requests with fills.
     */
    private val callbackRecords = mutableListOf<RequestProcessData>() // 广告回调记录
    private val requestRecords = mutableListOf<RequestProcessData>() // 广告请求记录
    //主要方法
    fun loadAd(
        codeId: String,
        trackId:String,
        context: Context,
        adConfig:AdConfig?,
        adsShow:Int,
        positionData: PositionData,
        callBackErrorMsg:(AdError) -> Unit ,
        callBackAd: (AdInfoData) -> Unit
    ) {
        // Both record lists are reset per load, so the counts logged later cover only the current
        // request.
        requestRecords.clear()
        synchronized(callbackRecords) {
            callbackRecords.clear()
        }
        this.codeId = codeId
        this.trackId = trackId
        this.context = context
        this.adConfig = adConfig
        this.adSlot = adsShow
        this.positionData = positionData
        this.errorCallback = callBackErrorMsg;
        this.adCallback = callBackAd;
        // 从PositionData获取总超时时间
        this.totalTime = positionData.totalTime
        // 获取竞价与保价超时时间
        biddingTimeout = positionData.biddingTime
        // targetTime sets the timeout of the target-price (insurance) stage.
        insuranceTimeout = positionData.targetTime
        val biddingPositions = positionData.biddingPositions ?: emptyList()
        val targetPositions = positionData.targetPositions ?: emptyList()
        val floorPositions = positionData.floorPositions ?: emptyList()
        // The error is reported only when all three lists are null or empty; if any one has
        // entries, loading goes ahead.
        if (biddingPositions.isEmpty() && targetPositions.isEmpty() && floorPositions.isEmpty()) {
            callBackErrorMsg.invoke(
                AdError(
                    ErrorCodeEnum.TYPE_Pision_Empty.code.toString(),
                    ErrorCodeEnum.TYPE_Pision_Empty.content
                )
            )
            return
        }
        // The loader is built only after validation and keeps the slot, with -1 used when adSlot
        // is null.
        adLoader = AdSourceLoader(context, adConfig,adSlot?:-1)
        // 创建主协程作用域
        mainScope = CoroutineScope(Dispatchers.Main + Job())
        mainScope?.launch {
            try {
                // This single deadline covers bidding, insurance and fallback inside startBidding;
                // fallback started from the timeout catch below runs outside it.
                withTimeout(totalTime) {
                    // 总流程：竞价 → 保价 → 兜底
                    startBidding()
                }
            } catch (e: TimeoutCancellationException) {
                // TimeoutCancellationException is a subclass of CancellationException, so this
                // catch must come before the general one.
                AdUtils.logDebug("总超时（${totalTime}ms），强制取消所有任务")
                // The stage scopes are standalone scopes rather than children of mainScope, so
                // their jobs must be cancelled here by hand.
                biddingScope?.cancel()
                insuranceScope?.cancel()
                // 总超时直接返回兜底结果（无兜底则返回错误）
                executeFallback()
            } catch (e: CancellationException) {
                AdUtils.logDebug("主加载任务被主动取消: ${e.message}")
            } finally {
                // Runs after success, timeout or cancellation, so each mainScope serves exactly
                // one load.
                mainScope?.cancel("Activity销毁，取消广告加载任务")
            }
        }

    }

    // 加载单个广告源，返回（是否成功，广告）
    private suspend fun loadAd1v1(position: PositionData.PositionsData): android.util.Pair<Boolean, BaseLoadAd?> {
        // The continuation is resumed inside the loader callback, so the caller stays suspended
        // until the source reports a result.
        return suspendCoroutine { continuation ->
            //记录广告请求总数
            synchronized(requestRecords) {
                // One record is added per request, whatever the outcome.
                requestRecords.add(RequestProcessData())
            }
            adLoader?.loadAd(trackId?:"", position) { result: android.util.Pair<Boolean, BaseLoadAd?> ->
                if (result.first == true) {
                    synchronized(callbackRecords) {
                        callbackRecords.add(RequestProcessData(true))
                    }
                }
                continuation.resume(result)
            }

        }
    }
    // 开始竞价逻辑（协程化）
    private suspend fun startBidding() {
        // The stages run in sequence on Main because executeInsurance reads the biddingResult that
        // executeBidding leaves behind.
        withContext(Dispatchers.Main) {
            executeBidding()
            executeInsurance()
            // 保价结果优先，其次竞价结果，均无则执行兜底
            val result = insuranceResult ?: biddingResult
            if (result != null) {
                adCallback?.invoke(result)
            } else {
                executeFallback()
            }
        }
    }
    private suspend fun executeBidding(){
        AdUtils.logDebug( "开始执行竞价逻辑，超时时间：${biddingTimeout}ms")
        // Cleared first so a stage that returns early, for example with null biddingPositions,
        // leaves no stale winner.
        biddingResult = null
        winningBids.clear()
        positionData?.let { positionData ->
            val biddingPositions = positionData.biddingPositions ?: return
            biddingResults.clear()
            // 创建竞价专属协程作用域
            biddingScope = CoroutineScope(Dispatchers.IO)

            val biddingJobs = mutableListOf<Job>()
            try {
                // The timeout covers launching every job and waiting for all of them in joinAll.
                withTimeout(biddingTimeout) {
                    biddingPositions.forEach { position ->
                        biddingScope?.launch {
                            val result = loadAd1v1(position)
                            if (result.first) {
                                // 收到结果后立刻记录
                                synchronized(biddingResults) {
                                    // Checking isActive under the lock keeps a job cancelled by
                                    // the timeout from adding a late result; failed loads are
                                    // never added.
                                    if (isActive) biddingResults.add(AdInfoData(result.second?.error, result.first, result.second))
                                }
                            }
                        }?.let { biddingJobs.add(it) }
                    }
                    biddingJobs.joinAll()
                }


            } catch (e: TimeoutCancellationException) {
                // 竞价超时：收集已返回结果，取消剩余任务
                AdUtils.logDebug( "竞价逻辑超时（${biddingTimeout}ms），取消剩余竞价任务")
                // Cancelling the scope stops the jobs still loading, while results already
                // collected stay in biddingResults.
                biddingScope?.cancel()
            }catch (e: CancellationException) {
                // Swallowed here, but ensureActive below rethrows when the calling coroutine
                // itself was cancelled, so later stages never run after outside cancellation.
                AdUtils.logDebug( "竞价逻辑被主动取消${e.message }")
            } catch (e: Exception) {
                AdUtils.logDebug( "竞价逻辑执行异常：${e.message}")
                biddingScope?.cancel()
            }
            coroutineContext.ensureActive()

            // The lock guards against IO jobs that are still finishing after the scope was
            // cancelled.
            synchronized(biddingResults) {
            AdUtils.logDebug("已收集竞价总数=${biddingResults.size}条结果")
            if (biddingResults.isEmpty()) {
                AdUtils.logDebug( "竞价结束，无有效结果")
            }else{
                //竞价成功广告
                winningBids.clear()
                biddingResults.forEach {
                    if (it.isLoadSuccess ?: false) {
                        // A missing price or targetPrice counts as 0: price 500 with targetPrice
                        // 600 fails, while any price of 0 or more passes when targetPrice is
                        // missing.
                        val ownPrice = it.ad?.price ?: 0
                        val targetPrice = it.ad?.adLoad?.targetPrice ?: 0
                        if (ownPrice >= targetPrice) {
                            winningBids.add(it)
                            // This flag makes calculateBindPrice report real prices instead of a
                            // randomised target price.
                            it.isBinddingTargetPrice = true
                        }else{
                            it.isBinddingTargetPrice = false
                        }
                    }
                }
                // 按Pr折扣后竞价价降序，利用内部Pair形成（广告Data实体， 竞价价）
                val sortedResults = biddingResults
                    .map { adInfoData ->
                        val bidPrice = (adInfoData.ad?.price ?: 0) * (adInfoData.ad?.adLoad?.pr ?: 10000) / 10000
                        Pair(adInfoData,bidPrice)
                    }.sortedByDescending { it.second }// 仅比较竞价价
                    .map {(  it.first) } // 提取目标实体
                biddingResults.clear()
                // The list is reordered in place, so bindBiddingPrices walks the bids in
                // discounted-price order.
                biddingResults.addAll(sortedResults)
                AdUtils.logDebug("参与竞价广告数=${biddingResults.size}, 大于竞价目标价格广告数=${winningBids.size}")

                // The winner is the best discounted price among bids that met their target, so a
                // higher bid that missed its target cannot win.
                biddingResult = if (winningBids.isNotEmpty()) {
                    val sortedWinningBids = winningBids
                        .map { adInfoData ->
                            val bidPrice = (adInfoData.ad?.price ?: 0) * (adInfoData.ad?.adLoad?.pr ?: 10000) / 10000
                            Pair(adInfoData,bidPrice)
                        }
                        .sortedByDescending { it.second } // 仅比较竞价价
                        .map {(  it.first) } // 提取目标实体
                    winningBids.clear()
                    winningBids.addAll(sortedWinningBids)
                    winningBids.firstOrNull()
                } else {
                    null
                }
                if (biddingResult != null) {
                    AdUtils.logDebug( "竞价结束,竞价成功广告：${biddingResult?.ad}")
                }
            }
            }
        }
    }
    //2. 保价逻辑：按顺序加载高于竞价价格的保价广告
    private suspend fun executeInsurance(){

        AdUtils.logDebug( "开始执行保价逻辑，超时时间：${insuranceTimeout}ms")
        insuranceAds.clear()
        insuranceResult = null
        sortedTargetPositions.clear()

        val targetPositions = positionData?.targetPositions ?: return


        //已排序的保价广告源拼装
        if(biddingResult!=null){
            AdUtils.logDebug( "开始执行保价逻辑，保价广告源count=：${targetPositions.size}")
            // The raw price of the bidding winner, not the discounted one, is the bar for target
            // sources.
            val bindingPrice = biddingResult?.ad?.price?:0
            //高于竞价价格保价广告源
            targetPositions.filter { it.targetPrice > bindingPrice }
                .sortedBy {  it.targetPrice }.toMutableList().let{sortedTargetPositions.addAll(it)}

            // Only targets strictly above the bid are kept, cheapest first: with a bid of 800 and
            // targets 700, 900 and 1200, the stage tries 900, then 1200.
            AdUtils.logDebug( "开始执行保价逻辑，高于竞价保价广告源count=：${sortedTargetPositions.size}")
            // Returning here skips creating insuranceScope, so insuranceResult stays null.
            if (sortedTargetPositions.isEmpty()) {
                AdUtils.logDebug( "无比竞价更高的保价广告，跳过保价逻辑")
                return
            }
        }else{
            // With no bidding winner every target source is a candidate, again cheapest first.
            targetPositions.sortedBy {  it.targetPrice }.toMutableList().let{sortedTargetPositions.addAll(it)}
            AdUtils.logDebug( "开始执行保价逻辑，保价广告源count=：${targetPositions.size}")
        }

        // 创建保价专属协程作用域
        insuranceScope = CoroutineScope(Dispatchers.IO)
        val positionJobs = mutableListOf<Job>()

        try {
            // One timeout covers the whole sequence of target sources, not each one.
            withTimeout(insuranceTimeout) {
                // 按优先级顺序加载保价广告
                for (position in sortedTargetPositions) {
                    // Each job is joined before the next starts, so the sources load one at a time
                    // even though the scope uses IO.
                    val job = insuranceScope?.launch {
                        val result = loadAd1v1(position)
                        if (result.first) {
                            val newAdInfoData = AdInfoData(result.second?.error, result.first, result.second)
                            //保价结果
                            synchronized(insuranceAds) {
                                insuranceAds.add(newAdInfoData)
                            }
                            insuranceResult = newAdInfoData
                        }
                    } ?: break
                    positionJobs.add(job)
                    job.join()
                    // The first target source that loads ends the stage, so cheaper qualifying
                    // targets take priority.
                    if (insuranceResult != null) {
                        break
                    }
                }
            }
        } catch (e: TimeoutCancellationException) {
            AdUtils.logDebug( "保价逻辑超时（${insuranceTimeout}ms），取消剩余保价任务")
            // Cancelling the scope stops the source still loading; an ad that already loaded stays
            // in insuranceResult.
            insuranceScope?.cancel()
        } catch (e: CancellationException) {
            AdUtils.logDebug( "保价逻辑被主动取消${e.message }")
        } catch (e: Exception) {
            AdUtils.logDebug( "保价逻辑执行异常：${e.message}")
            insuranceScope?.cancel()
        }
        // Rethrows only if the caller was cancelled, so a timeout within this stage still lets
        // startBidding decide the result.
        coroutineContext.ensureActive()

    }

    //3. 兜底逻辑：加载兜底广告列表（1v1，按顺序）
    private suspend fun executeFallback(){
        // With no floor sources, the winner's adError is reported if biddingResult is set,
        // otherwise a generic load error.
        if (positionData?.floorPositions.isNullOrEmpty()) {
            AdUtils.logDebug( "无兜底广告配置，竞价广告加载失败，无填充")
            errorCallback?.invoke(biddingResult?.adError?: AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.code.toString(),ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.content))
            return
        }
        //保价逻辑结束，执行兜底逻辑
        loadFallbackAd()
        // fallbackResult is set by loadFallbackAd only when a floor source loaded.
        if (fallbackResult != null) {
            AdUtils.logDebug( "最终返回兜底广告：${fallbackResult?.ad}")
            adCallback?.invoke(fallbackResult!!)
        } else {
            AdUtils.logDebug( "所有广告加载失败，无填充")
            errorCallback?.invoke(AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.code.toString(),ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.content))
        }
    }

    /**
     * 按顺序加载兜底广告列表（每组1个），记录首个加载成功的结果
     */
    private suspend fun loadFallbackAd(){
        AdUtils.logDebug(  "开始执行兜底广告逻辑")
        fallbackResult = null
        val positionData = this@AdLoadManager.positionData ?: return
        val positionList = positionData.floorPositions ?: return
        // 按顺序分组加载广告（每组1个，确保1v1请求）
        val groupSize = 1
        // chunked(1) turns floors [A, B, C] into [[A], [B], [C]], so each awaitAll waits for one
        // request and floors are tried strictly in list order.
        val groupedPositions = positionList.chunked(groupSize)
        val loadScope = CoroutineScope(Dispatchers.IO)
        for (group in groupedPositions) {
            // 在每轮开始前检查是否已取消
            if (!coroutineContext.isActive) {
                return
            }
            // 通过 map 将每个 position 转换为一个异步结果 (Deferred)
            val results = group.map { position ->
                loadScope.async(Dispatchers.IO) {
                    loadAd1v1(position)
                }
            }.awaitAll()
            for (result in results) {
                if (!coroutineContext.isActive){
                    break
                }
                if (result.first) {
                    // The first floor source that loads wins, and the sources after it are never
                    // requested.
                    fallbackResult = AdInfoData(result.second?.error, result.first, result.second)
                    AdUtils.logDebug( "兜底广告加载成功，终止兜底任务")
                    return
                }
            }

        }
    }

    /**
     * 返回广告回调记录集合
     */
    fun reportAndGetCallbacks(): List<RequestProcessData> {
        // The internal list object itself is returned, and later loadAd or destroy calls clear it.
        AdUtils.logDebug("广告请求总数${requestRecords.size},广告回调总数${callbackRecords.size}")
        return callbackRecords
    }

    fun getAdList(): MutableList<*>? {
        AdUtils.logDebug("广告请求总数${requestRecords.size},广告回调总数${callbackRecords.size}")
        // Returns null before loadAd has built a loader or after destroy has cleared it.
        return adLoader?.getRequestList()
    }


    /**
     * 销毁加载任务，会取消所有广告的加载与资源回收
     */
    fun destroy() {
        AdUtils.logDebug( "销毁广告加载任务")
        // 取消竞价任务相关的作用域
        biddingScope?.cancel("主动销毁竞价任务")
        insuranceScope?.cancel("主动销毁保价任务")
        mainScope?.cancel("主动销毁总任务")
        biddingScope = null
        insuranceScope = null
        mainScope = null
        // With the loader and callbacks cleared, getAdList returns null and no result can be
        // delivered after destroy.
        adLoader=null;
        errorCallback = null
        adCallback = null
        biddingResult = null
        insuranceResult = null
        fallbackResult = null
        // 清空结果列表，避免泄露
        biddingResults.clear()
        insuranceAds.clear()

        synchronized(requestRecords) {
            requestRecords.clear()
        }
        synchronized(callbackRecords) {
            callbackRecords.clear()
        }
    }

    /**
     * 回传竞价结果给各广告源
     * 无最终竞价广告时：所有竞价广告回传竞败
     * bindingType为3时：胜出广告回传竞胜（对手取价格达标列表的第一个），所有竞价广告回传竞败
     * bindingType为1时：胜出广告回传竞胜（对手取价格达标列表的第二个），其余竞价广告回传竞败
     */
    fun bindBiddingPrices(resultAdInfo: AdInfoData?) {
        //bindingType为3的广告，价格不大于0时手动填充自身的targetPrice
        if(resultAdInfo?.ad?.adLoad?.bindingType ==3 && (resultAdInfo.ad?.price ?:0) <= 0){
            // The filled-in price is what onBiddingSuccess and calculateBindPrice read below.
            resultAdInfo.ad?.price = resultAdInfo.ad?.adLoad?.targetPrice ?:0
        }
        // 无最终竞价广告
        if(resultAdInfo == null){
            biddingResults.forEach { result ->
                result.ad?.let {
                    // With no winner, calculateBindPrice returns 0 for bids that met their target
                    // and a randomised target price for the others.
                    it.onBiddingFailed(BinddingData(it.adLoad, calculateBindPrice(resultAdInfo,result,false)))
                }
            }
            return
        }
        //最终竞价广告胜出
        if( resultAdInfo.ad?.adLoad?.bindingType ==3){
            //非激励类广告回调胜出
            if(!AdConfig2.rewardEnabled){
                //对手取价格达标列表中的第一个
                val firstWinningAd =  winningBids.firstOrNull()
                // The opponent price comes from calculateBindPrice with isBuyer true, which gives
                // that ad's own price when it met its target.
                resultAdInfo.ad?.onBiddingSuccess(BinddingData(resultAdInfo.ad?.adLoad, resultAdInfo.ad?.price),BinddingData(firstWinningAd?.ad?.adLoad,if(firstWinningAd != null)calculateBindPrice(resultAdInfo,firstWinningAd,true) else 0))
            }
            biddingResults.forEach { result ->
                result.ad?.let {
                    // Every loss report carries the winner's adLoad together with a price from
                    // calculateBindPrice for that bid.
                    it.onBiddingFailed(BinddingData(resultAdInfo.ad?.adLoad, calculateBindPrice(resultAdInfo,result,false)))
                }
            }
        }else if( resultAdInfo.ad?.adLoad?.bindingType ==1){
            //胜出广告回传竞胜，其余回传竞败
            biddingResults.forEach { result ->
                result.ad?.let {
                    // The winner is found by == against entries of biddingResults; if resultAdInfo
                    // equals none of them, every entry is reported as lost.
                    if (result == resultAdInfo) {
                        //非激励类广告回调胜出
                        if(!AdConfig2.rewardEnabled){
                            // The runner-up by discounted price; when fewer than two bids met
                            // their target, the opponent price sent is 0.
                            val secWinningAd =  winningBids.getOrNull(1)
                            it.onBiddingSuccess(BinddingData(it.adLoad, it.price),BinddingData(secWinningAd?.ad?.adLoad,if(secWinningAd != null)calculateBindPrice(resultAdInfo,secWinningAd,true) else 0))
                        }
                    } else {
                        it.onBiddingFailed(BinddingData(resultAdInfo.ad?.adLoad, calculateBindPrice(resultAdInfo,result,false)))
                    }
                }
            }
        }
    }

    /**
     * 计算回传给广告源的竞价价格
     * 对手已达到竞价目标价格时：isBuyer为true返回对手自身价格，否则返回最终竞价广告价格
     * 否则：最终竞价广告价格高于对手目标价格时返回最终竞价广告价格，否则返回对手目标价格乘以0.9~1.1之间的随机系数
     *
     * @param resultAdInfo 最终竞价广告
     * @param other 当前对手广告
     * @param isBuyer 是否返回对手自身价格，仅对手已达到竞价目标价格时生效
     */
    private fun calculateBindPrice(resultAdInfo: AdInfoData?, other: AdInfoData?,isBuyer:Boolean?):Int {
        //N v 1
        if(other?.isBinddingTargetPrice?:false){
            // A null flag counts as not met, and a null price is reported as 0.
            return if(isBuyer?:false) other?.ad?.price?:0 else resultAdInfo?.ad?.price?:0
        }else{//1v1
            // The comparison is strict; otherwise the target is scaled by a random factor in [0.9,
            // 1.1) and truncated, so targetPrice 1000 yields 900 to 1099.
            return if((resultAdInfo?.ad?.price ?:0) > (other?.ad?.adLoad?.targetPrice?:0)){
                resultAdInfo?.ad?.price ?: 0
            }else{
                // 在0.9到1.1范围内随机生成
                val randomRatio = Random.nextDouble(0.9, 1.1)
                ((other?.ad?.adLoad?.targetPrice?:0) * randomRatio).toInt()
            }
        }
    }
}

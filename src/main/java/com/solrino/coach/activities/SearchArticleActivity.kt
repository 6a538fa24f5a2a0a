/*
 * Lets the user search articles by a typed query and opens a chosen result either in a native
 * article screen or in a web view. A tap on the search button checks the text, shows a progress
 * dialog and calls HomeViewModel.getArticle. Results come back through the view model's
 * articleModel flow, which initData collects while the screen is started. Each emission closes the
 * dialog, replaces the list and switches the status layout between content and empty.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivitySearchArticleBinding
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DeviceInfo2
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.StatusAction
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.App
import com.solrino.coach.adapters.ArticleAdapter
import com.solrino.coach.viewmodel.HomeViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.bean.Article
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 搜索界面
 */
class SearchArticleActivity : BaseActivity<ActivitySearchArticleBinding>(ActivitySearchArticleBinding::inflate), StatusAction {

    /**
     * One lazy adapter is shared by the RecyclerView set up in initView, the collector in initData
     * and the item click listener, so all three see the same data.
     */
    private val adapter by lazy { ArticleAdapter() }
    private val viewModel by viewModels<HomeViewModel>()
    override fun initData() {
        // 创建一个负责收集和渲染的收集器
        val collector = object : FlowCollector<ArticleResponse?> {
            override suspend fun emit(value: ArticleResponse?) {
                // 无论数据是否成功，都先关闭加载动画
                dismissPD()
                // A null response, a missing pageArticle or missing records all become an empty
                // list, so the screen shows its empty state instead of failing.
                val articles = value?.pageArticle?.records ?: emptyList()

                adapter.setNewData(articles)
                if (articles.isNotEmpty()) {
                    showComplete()
                } else {
                    showEmpty()
                }
            }
        }

        // repeatOnLifecycle stops collecting when the activity drops below STARTED and starts
        // again when it returns, so no list updates run while the screen is stopped.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.articleModel.flow.collect(collector)
            }
        }
    }

    override fun getStatusLayout(): StatusLayout = mViewBinding.statusSearch

    override fun initListeners() {
        mViewBinding.tvSearch.setOnClickListener {
            val query: String = mViewBinding.etQuery.text.toString().trim()
            // The text is trimmed first, so whitespace-only input counts as empty: the user gets a
            // toast, and neither the dialog nor the request starts.
            if (TextUtils.isEmpty(query)) {
                toast("请输入文章信息")
                return@setOnClickListener
            }
            showPD()
            viewModel.getArticle(query, 100);
        }
        // A blank h5Link opens ArticleActivity, with the article handed over through MainManager
        // rather than the intent; any other link opens WebViewActivity.
        adapter.setOnItemChildClickListener { quickAdapter, _, position ->
            val mArticle = quickAdapter.getData()[position] as Article

            val helath_url = mArticle.h5Link
            if (TextUtils.isEmpty(helath_url)) {
                //进入文章模块
                MainManager.setArtcle(mArticle)
                val intent = Intent(this, ArticleActivity::class.java)
                mArticle.mainTitle?.let { intent.putExtra("title", it) }
                startActivity(intent)
            } else {
                val activityShare = ActivityShare()
                activityShare.token = TripContext.getToken()
                activityShare.id = mArticle.id
                activityShare.deviceId = DeviceInfo2.getDeviceId(App.instance())
                activityShare.brand = Build.BRAND + "-" + Build.MODEL
                // param is JSON holding the token, article id, device id and brand-model string,
                // passed to the web view as an extra.
                val param: String = JsonSerializer.buildJsonStr(activityShare)
                var url: String? = mArticle.h5Link
                // The token is appended only for own hosts: ".../a" becomes ".../a?token=T", and
                // ".../a?b=1" becomes ".../a?b=1&token=T".
                if (ApiClientManager.isOwnHost(url)) url += (if (url?.contains("?") == true) "&" else "?") + "token=" + TripContext.getToken()
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("url", url)
                mArticle.mainTitle?.let { intent.putExtra("title", it) }
                intent.putExtra("showWebTitle", false)
                intent.putExtra("param", param)
                startActivity(intent)
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        titleLayout.setBackgroundColor(Color.parseColor("#F2F2F6"))
        titleText.setTextColor(Color.BLACK)
        mViewBinding.rvSearch.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvSearch.adapter = adapter
    }

    override fun getTitleTitle(): String = "搜索文章"

    override fun statusBarColor(): Int {
        return R.color.tran
    }
}

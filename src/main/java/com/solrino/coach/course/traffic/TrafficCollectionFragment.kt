/*
 * Favorites page of the study center: lists the saved traffic signs by category from
 * TrafficViewModel. initData starts the refresh and collects the view model's list while the
 * fragment is started. Each result ends the refresh and chooses between the empty state and the
 * list. Pull-to-refresh scrolls to the top and asks for the list again.
 */
package com.solrino.coach.course.traffic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.databinding.FragmentTrafficCollectionBinding
import cn.evvitra.ad.inland.util.PageHost
import com.solrino.coach.course.traffic.adapter.TrafficCollectAdapter
import com.solrino.coach.viewmodel.TrafficViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.velviren.core.base.BaseFragment
import kotlinx.coroutines.launch

/**
 * 学习中心的收藏页：按分类列出收藏的交通标志，点开一类进入其收藏详情。
 */
class TrafficCollectionFragment : BaseFragment<FragmentTrafficCollectionBinding>(), PageHost {

    companion object {
        /**
         * Takes no arguments, so the fragment needs nothing passed in.
         */
        fun newInstance(): TrafficCollectionFragment {
            return TrafficCollectionFragment()
        }
    }

    val mCollectAdapter by lazy { TrafficCollectAdapter() }
    val viewModel: TrafficViewModel by viewModels()

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTrafficCollectionBinding {
        return FragmentTrafficCollectionBinding.inflate(inflater, container, false)
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.trafficCollectionStatus
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.rvCollect.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvCollect.adapter = mCollectAdapter
        // Only pull-to-refresh is enabled, because the list comes whole.
        mViewBinding.trafficCollectionRefresh.setEnableLoadMore(false)
    }

    override fun initData() {
        // initData makes no request itself, so the first load depends on the refresh listener that
        // initListeners sets.
        mViewBinding.trafficCollectionRefresh.autoRefresh()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs while the fragment is STARTED, inside a coroutine that ends with the
            // fragment's view.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectionSignModel.flow.collect { value ->
                    mViewBinding.trafficCollectionRefresh.finishRefresh()
                    // A null or empty list shows the empty state on a white background.
                    if (value.isNullOrEmpty()) {
                        showEmpty()
                        setMainBg(Color.WHITE)
                    } else {
                        showComplete()
                    }
                    // The adapter gets the value even when it is null or empty, so old rows do not
                    // stay on screen.
                    mCollectAdapter.setNewData(value)
                }
            }
        }
    }

    override fun initListeners() {
        mViewBinding.trafficCollectionRefresh.setOnRefreshListener {
            // The list scrolls to the top first, so the reloaded list starts at its first
            // category.
            mViewBinding.rvCollect.scrollToPosition(0)
            viewModel.requestCollectSign()
        }
    }
}

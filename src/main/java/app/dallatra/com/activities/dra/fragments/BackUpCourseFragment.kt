/*
 * Shows a two-column grid of course entries that CourseCenterViewModel loads, either as the home
 * list or the unlearned list depending on pageType. A pull on the refresh layout, any String on
 * RxNPBusUtils' bus or an error-view retry each request the list again, and the
 * courseVideoLiveData observer fills the adapter or shows an empty or error state. Tapping a child
 * view of a grid item keeps the item's first detail entry in itemDetailData and requests its
 * detail. The courseDetailLiveData observer then opens a player screen, reading title, id and type
 * from that stored entry, so the entry must be set before the detail arrives.
 */
package app.dallatra.com.activities.dra.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.dallatra.com.R
import app.dallatra.com.activities.dra.activities.CoreCourseVideoActivity
import com.solrino.coach.course.corecourse.LandScapeWebViewActivity
import app.dallatra.com.activities.dra.adapters.CoreCourseHomeAdapter
import app.dallatra.com.bean.dra.CoreCourseCategoryVideoBean
import app.dallatra.com.bean.dra.CoreCourseHomeVideoBean
import app.dallatra.com.databinding.FragmentBackupCourseHomeBinding
import app.dallatra.com.utils.DensityUtils
import com.solrino.coach.utils.NetWorkUtils
import app.dallatra.com.viewmodel.CourseCenterViewModel
import app.dallatra.com.widget.GridEdgeSpacingItemDecoration
import com.solrino.coach.widget.status.StatusLayout
import com.velviren.core.base.BaseFragment
import com.velviren.core.widget.CommonLoadMoreView
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus
import java.io.Serializable

/**
 * Implements StatusHelper.StatusAction by handing over the status layout from its own binding.
 */
class BackUpCourseFragment: BaseFragment<FragmentBackupCourseHomeBinding>(), StatusHelper.StatusAction {
    // 0 requests the unlearned courses, any other value the home list; read from the arguments, so
    // a page the system recreates keeps it
    private val pageType: Int? get() = arguments?.takeIf { it.containsKey("pageType") }?.getInt("pageType")
    private val viewModel: CourseCenterViewModel by viewModels()

    companion object {
        // A null type leaves the key out, so pageType reads null and the home list loads:
        // newInstance(0) shows unlearned courses, while newInstance(null) or newInstance(3) shows
        // the home list.
        fun newInstance(type: Int?): BackUpCourseFragment {
            val fragment = BackUpCourseFragment()
            fragment.arguments = Bundle().apply { type?.let { putInt("pageType", it) } }
            return fragment
        }
    }

    /**
     * Set by the item tap just before the detail request, and read by the detail observer when it
     * builds the next screen's extras.
     */
    private var itemDetailData: CoreCourseCategoryVideoBean? = null
    /**
     * Built on first use, which comes after the view binding exists, because the load-more setup
     * takes the grid's RecyclerView.
     */
    private val adapter by lazy {
        CoreCourseHomeAdapter().apply {
            setLoadMoreView(CommonLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({

            }, mViewBinding.rvCorecourseHome)
        }
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.coreCourseHomeStatus
    }

    override fun initListeners() {
        // Only the first entry of the tapped item's detailList is opened; a null or empty list
        // does nothing and shows no loading dialog.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val itemData = adapter.data[position] as CoreCourseHomeVideoBean
            val videoList = itemData.detailList
            videoList?.firstOrNull()?.apply {
                showLoadingDialog()
                itemDetailData = this
                viewModel.getCoreCourseDetail(this.id)
            }
        }

        // Any String event reloads, whatever its text; errors are dropped by the empty handler.
        // registerInBus ties the subscription to this fragment so onDestroy can release it.
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe({
                // A null or non-zero pageType means the home list, and only 0 means the unlearned
                // list; the same test recurs in every reload path below.
                if (null == pageType || pageType != 0) {
                    viewModel.getCoreCourseHome(2)
                } else {
                    viewModel.getCoreCourseUnLearn(2)
                }
            }, {}).registerInBus(this)
    }

    override fun initRefreshLayout(view: View) {
        // The block given to e0 reloads the list for this page type, just as the bus handler does.
        mViewBinding.refreshLayout.e0 {
            if (null == pageType || pageType != 0) {
                viewModel.getCoreCourseHome(2)
            } else {
                viewModel.getCoreCourseUnLearn(2)
            }
        }
        mViewBinding.refreshLayout?.apply {
            G(false)
            R(150)
            r(0.4f)
            W(1.0f)
            e(true)
            x(false)
        }
    }

    override fun initRecyclerView() {
        mViewBinding.rvCorecourseHome.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)

            // Adds the spacing only when none is present, so a repeated call on the same view does
            // not stack gaps; 10 dp is converted to pixels first.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridEdgeSpacingItemDecoration(2, DensityUtils.dp2px(requireContext(), 10.0), Color.parseColor("#F8F8F8")))
            }
            setHasFixedSize(true)
            adapter = this@BackUpCourseFragment.adapter
        }
    }

    override fun initData() {
        // Being offline goes straight to the error view, even if a list arrived. Online, a null
        // list shows the error view, an empty list shows the no-course message, and any other list
        // replaces the adapter's data. loadMoreEnd then marks that nothing follows, so six entries
        // fill three rows and stop.
        viewModel.courseVideoLiveData.observe(this) {
            mViewBinding.refreshLayout?.n()
            showComplete()
            if(NetWorkUtils.isNetworkConnected()){
                if(it?.list != null){
                    if(it.list.isNullOrEmpty()){
                        showEmpty(R.string.status_layout_no_core_course)
                    }else{
                        adapter.setNewData(it.list)
                        adapter.loadMoreEnd()
                    }
                }else{
                    // Retry shows the loading dialog, which the next emission does not hide, then
                    // repeats the page's list request.
                    showError {
                        showLoadingDialog()
                        if (null == pageType || pageType != 0) viewModel.getCoreCourseHome(2) else viewModel.getCoreCourseUnLearn(2)
                    }
                }
            }else{
                showError {
                    showLoadingDialog()
                    if (null == pageType || pageType != 0) viewModel.getCoreCourseHome(2) else viewModel.getCoreCourseUnLearn(2)
                }
            }
        }

        // Hides the dialog from the tap, then does nothing on null. mediaType 1 opens the web
        // view, and any other type opens CoreCourseVideoActivity.
        viewModel.courseDetailLiveData.observe(this) {
            hideLoadingDialog()
            it?.apply {
                when (this.mediaType) {
                    1 -> {
                        // The string template turns a null URL or category into the text "null"
                        // rather than passing null.
                        val videoUrl = "${it.videoUrl}"
                        val title = "${itemDetailData?.categoryLevel1}"

                        startActivity<LandScapeWebViewActivity>(
                            "url" to videoUrl,
                            "title" to title,
                            "data" to it
                        )
                    }

                    else -> {
                        // The title is categoryLevel2 unless it is null or empty, and
                        // categoryLevel1 otherwise. For example, a level2 of "" gives level1.
                        itemDetailData?.categoryLevel2?.apply {
                            if (TextUtils.isEmpty(this)) {
                                startActivity<CoreCourseVideoActivity>(
                                    "title" to itemDetailData?.categoryLevel1,
                                    "id" to itemDetailData?.id,
                                    "type" to itemDetailData?.type,
                                )
                            } else {
                                startActivity<CoreCourseVideoActivity>(
                                    "title" to itemDetailData?.categoryLevel2,
                                    "id" to itemDetailData?.id,
                                    "type" to itemDetailData?.type,
                                )
                            }
                        } ?: run {
                            startActivity<CoreCourseVideoActivity>(
                                "title" to itemDetailData?.categoryLevel1,
                                "id" to itemDetailData?.id,
                                "type" to itemDetailData?.type,
                            )
                        }
                    }
                }
            }
        }
    }

    // Starts T with the given pairs put into the intent as extras
    private inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any?>) {
        // Returns without starting anything when the fragment is not attached to an activity.
        val hostActivity = activity ?: return
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(params)
        val intent = Intent(hostActivity, T::class.java)
        for ((first, second) in list) {
            // The first matching branch wins, so a String is never treated as a CharSequence, and
            // arrays and lists go in as Serializable. A null or unmatched value is left out of the
            // intent.
            when (second) {
                is Int -> intent.putExtra(first, second)
                is Byte -> intent.putExtra(first, second)
                is Char -> intent.putExtra(first, second)
                is Short -> intent.putExtra(first, second)
                is Boolean -> intent.putExtra(first, second)
                is Long -> intent.putExtra(first, second)
                is Float -> intent.putExtra(first, second)
                is Double -> intent.putExtra(first, second)
                is String -> intent.putExtra(first, second)
                is CharSequence -> intent.putExtra(first, second)
                is Parcelable -> intent.putExtra(first, second)
                is Array<*> -> intent.putExtra(first, second as Serializable)
                is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                is Serializable -> intent.putExtra(first, second)
                is BooleanArray -> intent.putExtra(first, second)
                is ByteArray -> intent.putExtra(first, second)
                is ShortArray -> intent.putExtra(first, second)
                is CharArray -> intent.putExtra(first, second)
                is IntArray -> intent.putExtra(first, second)
                is LongArray -> intent.putExtra(first, second)
                is FloatArray -> intent.putExtra(first, second)
                is DoubleArray -> intent.putExtra(first, second)
                is Bundle -> intent.putExtra(first, second)
                is Intent -> intent.putExtra(first, second as Parcelable)
                else -> Unit
            }
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        // Releases the bus subscription before the base teardown, so no reload reaches a destroyed
        // view model.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Only while the adapter has no rows, such as on first show or after an empty or failed
        // load, is X() called on the refresh layout. Pages that already hold rows keep them on
        // return.
        if (adapter.data.isEmpty()) {
            mViewBinding.refreshLayout?.X()
        }
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentBackupCourseHomeBinding {
        // Passes false for attaching, because the fragment manager adds the returned root to the
        // container itself.
        return FragmentBackupCourseHomeBinding.inflate(inflater, container, false)
    }
}

/*
 * Bottom sheet that lists the questions in a five-column grid so the user can jump to one.
 * newInstance puts every input (list, counts, position and callback) into plain fields rather than
 * arguments, so the sheet only works when created through it. onViewCreated binds the list to the
 * grid. A tap on an item's child view marks only that item selected, passes its index to the
 * callback and closes the sheet.
 */
package com.solrino.coach.course.corecourse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.dallatra.com.databinding.FragmentCoreCourseSheetBinding
import cn.evvitra.ad.inland.util.DensityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.course.adapter.CoreCourseSheetAdapter
import app.dallatra.com.widget.GridDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.cactus.core.net.course.bean.CoreCourseRecordDetail
import com.velviren.core.R

class CoreCourseSheetFragment : BottomSheetDialogFragment() {

    private val adapter by lazy { CoreCourseSheetAdapter() }
    private lateinit var viewBinding: FragmentCoreCourseSheetBinding

    private var records: List<CoreCourseRecordDetail>? = null
    private var selectedPosition: Int = 0
    private var correctCount: String = ""
    private var incorrectCount: String = ""

    private var selectedListener: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it sits in onCreate. The
        // style comes from the core module's resources.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Inputs set by newInstance are not kept across recreation; a recreated sheet closes.
        if (records == null) {
            // Allowing state loss avoids the exception a plain dismiss would throw if state has
            // already been saved during restore.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentCoreCourseSheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rvSheet.run {
            // 设置LayoutManager
            layoutManager = GridLayoutManager(requireContext(), 5)
            // 添加分隔线
            if (itemDecorationCount == 0)
                // Uses 16dp gaps converted to pixels, spread across the 5 columns.
                addItemDecoration(GridDecoration(5, DensityUtils.dip2px(requireContext(), 16.0)))

            adapter = this@CoreCourseSheetFragment.adapter
        }
        adapter.setNewData(records)
        // With this quick adapter, only clicks on child views that the adapter registers reach
        // this listener. Clicks on the whole item don't.
        adapter.setOnItemChildClickListener { quickAdapter, childView, position ->
            this.onItemClick(
                quickAdapter,
                childView,
                position
            )

        }
        viewBinding.tvClose.setOnClickListener(this::onCloseClick)
    }


    /**
     * Clears every other selection. For example, tapping position 2 in a list of 5 leaves
     * isSelected true only at index 2. Entries of any other type are skipped.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapter.data.forEachIndexed { index, data ->
            if (data is CoreCourseRecordDetail) {
                data.isSelected = index == position
            }
        }
        // Reports the index before closing. A null listener means the sheet just closes.
        selectedListener?.invoke(position)
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(
            datas: List<CoreCourseRecordDetail>,
            correctCount: String,
            inCorrectCount: String,
            position: Int,
            selectedListener: (Int) -> Unit
        ): CoreCourseSheetFragment {
            val fragment = CoreCourseSheetFragment()
            fragment.records = datas
            fragment.selectedPosition = position
            fragment.selectedListener = selectedListener
            fragment.correctCount = correctCount
            fragment.incorrectCount = inCorrectCount
            // The arguments are empty. The real inputs live only in the fields set above.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}

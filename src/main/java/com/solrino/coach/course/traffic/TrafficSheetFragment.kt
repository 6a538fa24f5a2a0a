/*
 * Shows a bottom sheet with the correct and incorrect counts and a five-column grid of questions,
 * so the user can jump to one. newInstance hands the questions, counts, start index and listener
 * straight to fields, not to the arguments Bundle. onViewCreated copies the counts into the text
 * views and marks only the question at selectedIndex as selected. Tapping an item moves the
 * selection to it, passes its position to the listener and closes the sheet.
 */
package com.solrino.coach.course.traffic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.dallatra.com.bean.TrafficQuestionBean
import app.dallatra.com.databinding.FragmentTrafficSheetBinding
import cn.evvitra.ad.inland.util.DensityUtils
import com.solrino.coach.course.traffic.adapter.TrafficSheetAdapter
import app.dallatra.com.widget.GridEdgeSpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velviren.core.R

class TrafficSheetFragment : BottomSheetDialogFragment() {
    lateinit var mViewBinding: FragmentTrafficSheetBinding
    var questions: List<TrafficQuestionBean>? = null
    var selectedIndex = 0
    var correctCount: String = ""
    var incorrectCount: String = ""

    companion object {
        /**
         * Every value is stored in a plain field, so nothing survives recreation. The check in
         * onViewCreated covers that case.
         */
        fun newInstance(
            datas: MutableList<TrafficQuestionBean>,
            correctCount: String = "",
            inCorrectCount: String = "",
            index: Int = 0,
            selectedListener: (index: Int) -> Unit,
        ): TrafficSheetFragment {
            val args = TrafficSheetFragment().apply {
                questions = datas
                selectedIndex = index
                this.selectedListener = selectedListener
                this.correctCount = correctCount
                this.incorrectCount = inCorrectCount
            }
            // The Bundle is empty; it holds no question data.
            args.arguments = Bundle()
            return args
        }
    }

    private val mAdapter: TrafficSheetAdapter by lazy {
        TrafficSheetAdapter()
    }

    fun getAdapter(): TrafficSheetAdapter {
        return mAdapter
    }

    /**
     * Stays null unless set through newInstance or directly. A null listener means a tap only
     * dismisses.
     */
    var selectedListener: ((index: Int) -> Unit)?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mViewBinding = FragmentTrafficSheetBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet recreated from saved state has neither its questions nor its listener, so
        // close it rather than show an empty sheet.
        if (savedInstanceState != null && questions == null) {
            dismissAllowingStateLoss()
            return
        }
        mViewBinding.tvCorrectNum.text = correctCount
        mViewBinding.tvIncorrectNum.text = incorrectCount
        mViewBinding.rvSheet.apply {
            // The span count 5 must match the column count given to GridEdgeSpacingItemDecoration
            // below, or the edge spacing falls on the wrong cells.
            layoutManager = GridLayoutManager(requireContext(), 5)
            // Only add the spacing once, the view may be recreated with the same RecyclerView
            if (itemDecorationCount == 0) {
                // 16 dp is converted to pixels for the current screen density.
                val spacing = DensityUtils.dip2px(requireContext(), 16.0)
                addItemDecoration(GridEdgeSpacingItemDecoration(5, spacing))
            }
        }
        mViewBinding.rvSheet.adapter = getAdapter()
        // Each question is flagged against selectedIndex before the data reaches the adapter. With
        // selectedIndex 2, only the third item is marked. An index outside the list marks none.
        questions?.forEachIndexed { index, trafficQuestionBean ->
            trafficQuestionBean.isSelected = index == selectedIndex
        }
        getAdapter().setNewData(questions)
        getAdapter()?.setOnItemChildClickListener { adapter, view, position ->
            adapter.data.forEachIndexed { index, any ->
                if(any is TrafficQuestionBean){
                    any.isSelected = index==position
                }
            }
            selectedListener?.invoke(position)
            dismissAllowingStateLoss()
        }
        mViewBinding.tvClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}

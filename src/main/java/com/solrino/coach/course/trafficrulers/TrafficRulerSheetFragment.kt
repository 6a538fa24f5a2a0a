/*
 * Bottom sheet that shows the questions as a five-column answer grid, with the correct and
 * incorrect totals passed in as ready-made text. newInstance keeps the questions, the current
 * index and the callback in fields rather than in the arguments Bundle, so they exist only on the
 * instance it creates. On show, the question at selectedIndex is flagged; tapping a cell reports
 * its position and closes the sheet.
 */
package com.solrino.coach.course.trafficrulers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.dallatra.com.bean.TrafficQuestionBean
import app.dallatra.com.databinding.FragmentTrafficSheetBinding
import cn.evvitra.ad.inland.util.DensityUtils
import com.solrino.coach.course.trafficrulers.adapter.TrafficRulersSheetAdapter
import app.dallatra.com.widget.GridDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.velviren.core.R

class TrafficRulerSheetFragment : BottomSheetDialogFragment() {
    private var questions: List<TrafficRulersQuestion>? = null
    private var selectedIndex = 0
    private var selectedListener: ((index: Int) -> Unit)? = null
    private lateinit var viewBinding: FragmentTrafficSheetBinding
    private val adapter by lazy { TrafficRulersSheetAdapter() }
    private var correctCountText = ""
    private var inCorrectCountText = ""

    companion object {
        fun newInstance(
            datas: List<TrafficRulersQuestion>,
            correctCount: String,
            inCorrectCount: String,
            selectedIndex: Int,
            selectedListener: ((index: Int) -> Unit)
        ): TrafficRulerSheetFragment {
            val fragment = TrafficRulerSheetFragment()
            val args = Bundle()
            fragment.questions = datas
            fragment.selectedIndex = selectedIndex
            fragment.selectedListener = selectedListener
            fragment.correctCountText = correctCount
            fragment.inCorrectCountText = inCorrectCount
            // The Bundle stays empty; every input travels through the fields set above.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentTrafficSheetBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet recreated from saved state has neither its questions nor its listener, so
        // close it rather than show an empty sheet.
        if (savedInstanceState != null && questions == null) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding.tvCorrectNum.text = correctCountText
        viewBinding.tvIncorrectNum.text = inCorrectCountText
        // Serves as both the grid span count and the decoration column count, so gaps line up with
        // the columns.
        val decorationCount = 5
        viewBinding.rvSheet.layoutManager =
            GridLayoutManager(requireContext(), decorationCount)
        // Adds the spacing only once for this RecyclerView, so repeating this setup on the same
        // view does not stack gaps.
        if (viewBinding.rvSheet.itemDecorationCount == 0) {
            viewBinding.rvSheet.addItemDecoration(
                GridDecoration(
                    decorationCount,
                    DensityUtils.dip2px(requireContext(), 16.0)
                )
            )
        }
        viewBinding.rvSheet.adapter = adapter
        // Example: selectedIndex 2 flags only the third question and clears the rest, resetting
        // flags left from an earlier show.
        questions?.forEachIndexed { index, questionBean ->
            questionBean.isSelected = index == selectedIndex
        }
        adapter.setNewData(questions)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            adapter.data.forEachIndexed { index, data ->
                if (data is TrafficQuestionBean) {
                    data.isSelected = index == position
                }
            }
            // The grid position equals the index in questions, since the list reaches the adapter
            // unchanged.
            selectedListener?.invoke(position)
            // Unlike a plain dismiss, this does not throw when the host has already saved its
            // state.
            dismissAllowingStateLoss()
        }
        viewBinding.tvClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}

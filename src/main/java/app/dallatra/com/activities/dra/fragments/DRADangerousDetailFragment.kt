/*
 * Lists one kind of risk event from a journey record, picked by the index argument. The record is
 * not passed in the arguments; it is read from RecordHolder once the view exists. updateRecord can
 * be called again to replace the list.
 */
package app.dallatra.com.activities.dra.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.activities.dra.adapters.DRADangerousBehaviorAdapter
import app.dallatra.com.bean.dra.DRADetailRecord
import app.dallatra.com.utils.RecordHolder

/**
 * One tab of the journey detail: the risk events of one kind, in the tab order of
 * DRAJourneyDetailActivity (brake, acceleration, turn, speeding, distraction, fatigue).
 */
class DRADangerousDetailFragment : Fragment() {
    private val adapter = DRADangerousBehaviorAdapter()

    companion object {
        fun newInstance(index: Int, duration: Double?, deal: Int?) = DRADangerousDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("index", index)
                // Null values are left out of the bundle rather than stored.
                duration?.let { putDouble("duration", it) }
                deal?.let { putInt("deal", it) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dra_dangerous_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.rv_dangerous).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DRADangerousDetailFragment.adapter
        }
        // Without a record the list stays empty. A missing index argument falls back to 0, the
        // brake list.
        RecordHolder.record?.let { updateRecord(it, arguments?.getInt("index") ?: 0) }
    }

    fun updateRecord(record: DRADetailRecord, index: Int) {
        // An index below 0 or above 5 also falls to the else branch and shows nothing.
        val list = when (index) {
            0 -> record.brakesList
            1 -> record.rapidlyAccelerateList
            2 -> record.quickTurnList
            3 -> record.overSpeedList
            4 -> record.distractionList
            // Fatigue (5) has no event list in the detail, only tiredTime, which the tab's dot shows.
            else -> null
        }
        // The adapter gets a fresh copy, so its edits never touch the record's list. A null list
        // becomes an empty one, which clears the old rows.
        adapter.setNewData(list?.toMutableList() ?: mutableListOf())
    }
}

/*
 * Binds one analysis row per type. Each row shows a name, two explanations, this month's value
 * with a colored bar, and the tenData and allData figures formatted by NumberFormatUtils with the
 * bean's unit. Glide loads the type image. Tapping the type area opens a popup under that image
 * with the bean's analyseExplain text.
 */
package app.dallatra.com.activities.dra.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.dallatra.com.R
import app.dallatra.com.bean.dra.DRAAnalyseBean
import app.dallatra.com.utils.NumberFormatUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import app.dallatra.com.widget.CommonPopupWindow

class DRAAnalyseAdapter :
    BaseQuickAdapter<DRAAnalyseBean, BaseViewHolder>(R.layout.layout_dra_analyse) {

    override fun convert(hoder: BaseViewHolder, bean: DRAAnalyseBean?) {
        bean ?: return
        hoder.setText(R.id.tv_type_name, bean.analyseType)
        hoder.setText(R.id.tv_ten_desc, bean.tenExplain)
        hoder.setText(R.id.tv_all_desc, bean.allExplain)
        val flLine = hoder.getView<FrameLayout>(R.id.fl_line)
        val tvMonth = hoder.getView<TextView>(R.id.tv_month)
        val tvUnit = hoder.getView<View>(R.id.tv_unit)
        // A null monthData hides the bar and unit and shows the "no score yet" text at 8sp. The
        // else branch restores visibility and the 10sp size, because rows are recycled.
        if (bean.monthData == null) {
            flLine.hide()
            tvUnit.hide()
            tvMonth.text = "暂无成绩"
            tvMonth.textSize = 8f
        } else {
            flLine.show()
            tvUnit.show()
            tvMonth.textSize = 10f
            tvMonth.text = bean.monthData.toString()
            // Thresholds are checked from redData down. With redData 10 and yellowData 5, a value
            // of 12 gets the first color, 7 the second and 3 the third. A value equal to a
            // threshold takes that threshold's color.
            if (bean.monthData!! >= bean.redData) {
                flLine?.setBackgroundColor(Color.parseColor("#E65050"))
            } else if (bean.monthData!! >= bean.yellowData) {
                flLine?.setBackgroundColor(Color.parseColor("#EFB85A"))
            } else {
                flLine?.setBackgroundColor(Color.parseColor("#006066"))
            }
        }
        val tenData = NumberFormatUtils.format(bean.tenData)
        val allData = NumberFormatUtils.format(bean.allData)
        hoder.setText(R.id.tv_ten_num, "$tenData")
        hoder.setText(R.id.tv_ten_unit, bean.unit)
        hoder.setText(R.id.tv_all_num, "$allData")
        hoder.setText(R.id.tv_all_unit, bean.unit)
        hoder.setText(R.id.tv_unit, "${bean.unit}")

        Glide.with(mContext).load(bean.analyseImg).into(hoder.getView<ImageView>(R.id.iv_type))



        // A new listener is set on each bind, so it captures the current bean rather than the one
        // a recycled row held before.
        hoder.getView<View>(R.id.ll_type)
            .setOnClickListener {
            val ivType = hoder.getView<View>(R.id.iv_type)
            showExplainPopup(ivType, bean)
        }
    }

    /**
     * Inflates pop_layout2 without a parent, puts analyseExplain in tv_content and shows a
     * CommonPopupWindow as a drop-down from the given view at offset (0, -10).
     */
    fun showExplainPopup(view: View, bean: DRAAnalyseBean) {
        val popupWindowView =
            LayoutInflater.from(mContext).inflate(R.layout.pop_layout2, null)
        val tvContent = popupWindowView.findViewById<TextView>(R.id.tv_content)
        tvContent?.text = bean.analyseExplain
        CommonPopupWindow.PopupWindowBuilder(mContext)
            .setView(popupWindowView)
            .create().showAsDropDown(view, 0, -10)
    }
}

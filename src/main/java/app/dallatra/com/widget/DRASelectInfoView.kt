/*
 * Shows a choice row that displays a question's title. Tapping the row opens a sheet listing that
 * question's options. The picked option is written back into the question bean, marks the bean
 * complete and shows the option's text in black. Call bindQuestion before the row can be tapped:
 * the click handler reads the question field only when the tap happens.
 */
package app.dallatra.com.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.dallatra.com.bean.dra.DRAQuestionBean
import app.dallatra.com.databinding.LayoutDraSelectinfoBinding
import app.dallatra.com.dialogs.DRAInfoSheetDialog

class DRASelectInfoView @JvmOverloads constructor(context: Context,attrs:AttributeSet?,defStyleAttr:Int=0) : ConstraintLayout(context,attrs,defStyleAttr){
    private var question:DRAQuestionBean?=null
    private var binding: LayoutDraSelectinfoBinding
    init {
        binding = LayoutDraSelectinfoBinding.inflate(LayoutInflater.from(context),this,true)
        // Runs once, in init. The handler looks up the current question on each click, so a later
        // bindQuestion call takes effect without adding the listener again.
        initListeners()
    }

    /**
     * 根据传递的选择题对象更新界面文字
     */
    fun bindQuestion(draInfo: DRAQuestionBean){
        question = draInfo
        binding.apply {
            tvTitle.text = draInfo.title
        }
    }

    private fun initListeners(){
        binding.clSelect.setOnClickListener {
            val context = context
            // The sheet needs a fragment manager, so it opens only when the view's context is
            // itself an AppCompatActivity. With any other context, such as a wrapping theme
            // context, a tap does nothing.
            if (context is AppCompatActivity){
                // If no question is bound, the title becomes the prefix followed by "null", and
                // every update inside the callback is skipped.
                DRAInfoSheetDialog.newInstance("请选择"+question?.title,question?.optionDTOS,false){option, index ->
                    if (question?.type==2){
                        question?.optionId = option?.id
                        question?.score = option?.score
                        question?.sex = option?.sex
                    }else question?.apply {
                        optionId = option?.id
                        score = option?.score
                    }
                    question?.complete = true
                    // If the option is null, the description is set to null text.
                    binding.tvDesc.text = (option?.context)
                    binding.tvDesc.setTextColor(Color.BLACK)
                }.showSafely(context.supportFragmentManager,"RRAInfoSheetDialog")
            }
        }

    }

}

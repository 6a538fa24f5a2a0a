/*
 * ConstraintLayout subclass that inflates nothing; bindData takes no arguments and has an empty
 * body.
 */
package com.solrino.coach.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.JvmOverloads

class RouteShareCoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    fun bindData() {
    }

}

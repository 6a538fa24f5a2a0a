/*
 * Holds one analysis item: overall, monthly, rate and tenData figures, red, yellow and green
 * values, an improvement threshold, a unit, an image, and explanatory texts. Every property has a
 * private setter and nothing in this class assigns one. Outside code can therefore only read them,
 * and each stays null unless set by other means.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class AnalyseNewBean : Parcelable {

    var allData: Double? = null
        private set

    var allExplain: String? = null
        private set

    var analyseExplain: String? = null
        private set

    var analyseImg: String? = null
        private set

    var analyseType: String? = null
        private set

    var greenData: Double? = null
        private set

    var improveThreshold: Double? = null
        private set

    var monthData: Double? = null
        private set

    var rateData: Double? = null
        private set

    var redData: Double? = null
        private set

    var tenData: Double? = null
        private set

    var tenExplain: String? = null
        private set

    var unit: String? = null
        private set

    var yellowData: Double? = null
        private set

    override fun describeContents(): Int {
        return 0
    }
}

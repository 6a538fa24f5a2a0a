package cn.evvitra.ad.inland.util

import android.widget.AdapterView

/**
 * A data class representing an event triggered when "nothing is selected" in an [AdapterView].
 *
 * This class inherits from [AdapterEvent] and specializes it for `AdapterView` components.
 *
 * @property view The [AdapterView] instance that triggered this event.
 */
data class AdapterViewNothingSelectionEvent(
    override val view: AdapterView<*>
) : AdapterEvent()

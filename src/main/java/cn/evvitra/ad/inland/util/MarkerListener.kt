package cn.evvitra.ad.inland.util

/** Listener slot of the score chart's highlight marker (HighLightMarkerView.mListener). */
interface MarkerListener

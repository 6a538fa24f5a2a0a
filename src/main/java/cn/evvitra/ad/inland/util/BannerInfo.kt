package cn.evvitra.ad.inland.util

/** A model the banner shows: its title and its image address. */
interface BannerInfo {
    val xBannerTitle: String
    val xBannerUrl: String?
}


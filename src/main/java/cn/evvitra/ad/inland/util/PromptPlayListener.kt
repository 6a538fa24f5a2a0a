package cn.evvitra.ad.inland.util

/** Told by the risk algorithms which voice prompt (a message code) is due. */
interface PromptPlayListener {
    fun isPromptPlay(what: Int)
}

typealias PromptPlayCallback = PromptPlayListener

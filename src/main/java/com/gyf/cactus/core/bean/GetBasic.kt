package com.gyf.cactus.core.bean

import com.google.gson.JsonObject

/** The basic config answer of requestConfig; nothing reads its fields yet, so it keeps them as they came. */
class GetBasic(val config: JsonObject? = null)

/*
 * Lambda that builds a Glide-backed ImageEngine, calling createGlideEngine each time it is
 * invoked.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.ImageEngine

internal val imageEngineFactory = { ImageEngine.createGlideEngine() }

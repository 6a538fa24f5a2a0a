package cn.evvitra.ad.inland.util

/** The screens compress picked images with Luban under these names. */
typealias ImageCompressor = top.zibin.luban.Luban

/** Per-source callback: onSuccess(source path, compressed file), onError(source path, error). */
typealias CompressListener = top.zibin.luban.OnNewCompressListener

typealias OnCompressListener = top.zibin.luban.OnNewCompressListener

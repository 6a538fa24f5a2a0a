/*
 * Copies the entries listed directly under an assets folder into a same-named folder under
 * filesDir, or cacheDir when filesDir is null, and later finds, checks or deletes those copies.
 * copyAssetsToCache lists the folder and passes each name to copyAssetFile, which skips a file
 * when isAssetUpToDate finds matching lengths. The lookup and delete methods rebuild the target
 * path with lastPathSegment, so a custom targetDirName that differs from it is not seen by them.
 */
package cn.evvitra.ad.inland.util

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 资源文件复制工具类
 * 用于将APK assets目录下的资源文件复制到应用可读写的内存目录
 */
object AssetsCopyUtil {
    const val TAG = "AssetsCopyUtil"

    /**
     * 复制assets目录下的文件夹内容到应用内存目录
     * @param context 上下文
     * @param assetsPath assets目录下的文件夹路径
     * @param targetDirName 目标文件夹名称，如果不传则使用assetsPath的最后一段
     * @return 复制到的目标目录，如果失败则返回null
     */
    fun copyAssetsToCache(context: Context, assetsPath: String, targetDirName: String = lastPathSegment(assetsPath)): File? {
        // 目标存储目录（应用内部存储）
        val targetDir = File(context.filesDir ?: context.cacheDir, targetDirName).apply {
            // If mkdirs fails, the method returns null before any asset is read.
            if (!exists() && !mkdirs()) {
                Log.e(TAG, "Failed to create target directory: $absolutePath")
                return null
            }
        }

        return try {
            // 列出assets下的所有文件
            val assetFiles = context.assets.list(assetsPath)
            // An empty or missing assets folder returns null rather than the directory, even if
            // the directory was just created above.
            if (assetFiles.isNullOrEmpty()) {
                Log.e(TAG, "No files found in assets path: $assetsPath")
                return null
            }

            // 复制每个文件
            for (fileName in assetFiles) {
                // copyAssetFile logs and swallows its own IOExceptions, so the directory is still
                // returned when some files failed to copy.
                copyAssetFile(context, assetsPath, fileName, targetDir)
            }
            Log.d(TAG, "Assets copied successfully to: ${targetDir.absolutePath}")
            targetDir
        } catch (e: IOException) {
            Log.e(TAG, "Error copying assets from $assetsPath", e)
            null
        }
    }

    /**
     * 复制单个文件
     */
    fun copyAssetFile(
        context: Context,
        assetsPath: String,
        fileName: String,
        targetDir: File
    ) {
        val targetFile = File(targetDir, fileName)

        // 如果文件已存在且大小相同则跳过
        if (targetFile.exists() && isAssetUpToDate(context, assetsPath, fileName, targetFile)) {
            Log.d(TAG, "File $fileName is up to date, skipping copy")
            return
        }

        // 确保目标父目录存在
        targetFile.parentFile?.apply {
            if (!exists() && !mkdirs()) {
                Log.e(TAG, "Failed to create parent directory: $absolutePath")
                return
            }
        }

        // 从assets复制到目标文件
        try {
            // The output stream opens only after the asset opens, so a missing asset leaves no
            // empty file behind. use closes both streams even when copyTo throws.
            context.assets.open("$assetsPath/$fileName").use { input ->
                FileOutputStream(targetFile).use { output ->
                    input.copyTo(output)
                    Log.d(TAG, "Copied file: $fileName")
                }
            }
        } catch (e: IOException) {
            Log.e(TAG, "Failed to copy file: $fileName", e)
            if (targetFile.exists()) {
                targetFile.delete() // 删除部分复制的文件
            }
        }
    }

    /**
     * 检查目标文件与assets文件大小是否一致
     */
    fun isAssetUpToDate(
        context: Context,
        assetsPath: String,
        fileName: String,
        targetFile: File
    ): Boolean {
        return try {
            // openFd throws for compressed assets. The catch then returns false, so such files are
            // copied again on every call.
            val assetFd = context.assets.openFd("$assetsPath/$fileName")
            val assetSize = assetFd.length
            assetFd.close()

            // 比较文件大小
            targetFile.length() == assetSize
        } catch (e: Exception) {
            Log.e(TAG, "Error checking if asset is up to date: $fileName", e)
            false
        }
    }

    /**
     * 删除目录及其所有内容
     */
    fun deleteRecursively(file: File): Boolean {
        // Children are deleted first because File.delete removes only empty directories. The first
        // failure stops the walk and returns false, leaving the remaining files in place.
        if (file.isDirectory) {
            file.list()?.forEach { child ->
                if (!deleteRecursively(File(file, child))) {
                    return false
                }
            }
        }
        return file.delete()
    }

    /**
     * 获取assets路径的最后一段作为文件夹名
     */
    fun lastPathSegment(path: String): String {
        // Blank segments are dropped: "a/b/" gives "b", and "/" gives "assets".
        return path.split("/").filter { it.isNotBlank() }.lastOrNull() ?: "assets"
    }

    /**
     * 删除已复制的资源文件
     * @param context 上下文
     * @param assetsPath assets目录下的文件夹路径
     * @return 是否删除成功
     */
    fun deleteCopiedFiles(context: Context, assetsPath: String): Boolean {
        // 构建目标目录
        val targetDir = File(
            context.filesDir ?: context.cacheDir,
            lastPathSegment(assetsPath)
        )

        // A regular file with that name is left untouched and still counts as success.
        return if (targetDir.exists() && targetDir.isDirectory) {
            deleteRecursively(targetDir)
        } else {
            // 目录不存在，认为已经删除
            true
        }
    }

    /**
     * 获取已复制文件的路径
     * @param context 上下文
     * @param assetsPath assets目录下的文件夹路径
     * @param fileName 文件名
     * @return 文件路径，不存在则返回null
     */
    fun getFilePath(context: Context, assetsPath: String, fileName: String): String? {
        // 构建目标文件
        val targetFile = File(
            File(
                context.filesDir ?: context.cacheDir,
                lastPathSegment(assetsPath)
            ),
            fileName
        )

        // 检查文件是否存在
        return if (targetFile.exists()) {
            targetFile.absolutePath
        } else {
            null
        }
    }

    /**
     * 检查文件是否已复制（布尔值版本）
     * @param context 上下文
     * @param assetsPath assets目录下的文件夹路径
     * @param fileName 文件名
     * @return 文件是否存在
     */
    fun isFileCopied(context: Context, assetsPath: String, fileName: String): Boolean {
        return getFilePath(context, assetsPath, fileName) != null
    }
}

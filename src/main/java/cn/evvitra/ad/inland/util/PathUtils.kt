/*
 * Computes a relative path from a base to a target after normalising both. It refuses bases whose
 * leading ".." segments the target does not share. The cached empty path and ".." path serve only
 * as comparison values. The result is either relativize's output with one trailing separator
 * removed, or the normalised target itself when the base is empty.
 */
package cn.evvitra.ad.inland.util

import java.nio.file.Path
import java.nio.file.Paths
import kotlin.math.min

object PathUtils {
    // 创建空路径对象
    @JvmField
    val emptyPath: Path = Paths.get("")
    // 创建父路径对象
    @JvmField
    val parentPath: Path = Paths.get("..")

    /**
     * 尝试根据提供的 [base] 路径对给定的 [path] 路径进行相对化处理。
     *
     * @param path 需要相对化的路径
     * @param base 用作相对化基准的路径
     * @return 计算得到的相对路径
     * @throws IllegalArgumentException 当无法根据基准路径计算相对路径时抛出
     */
    fun tryRelativeTo(path: Path, base: Path): Path {
        // 对基准路径和当前路径进行标准化处理
        base.normalize().let { normalizedBase ->
            path.normalize().let { normalizedThis ->
                // 计算从基准路径到当前路径的相对路径
                val relativePath = normalizedBase.relativize(normalizedThis)
                // 获取基准路径和当前路径的最小路径组件数量
                val min = min(normalizedBase.nameCount, normalizedThis.nameCount)

                // 遍历路径组件，验证相对化的有效性
                for (i in 0..<min) {
                    // 如果基准路径的当前组件不是上级目录标记，则跳出循环
                    if (normalizedBase.getName(i) != parentPath) {
                        // Only the leading run of ".." segments in the base is checked; the first
                        // ordinary name ends the loop.
                        break
                    }

                    if (normalizedThis.getName(i) != parentPath) {
                        // For example, base "../a" against target "b" throws at index 0. No
                        // relative path can name a way back through an unknown parent directory.
                        throw IllegalArgumentException("Unable to compute relative path")
                    }
                }

                // 处理相对路径结果，处理空路径或相同路径的特殊情况
                return if ((normalizedThis == normalizedBase) || normalizedBase != emptyPath) {
                    // Reached when the base is non-empty or equals the target.
                    val relativePathString = relativePath.toString()
                    // 如果相对路径字符串以分隔符结尾，则去除最后一个分隔符
                    if (relativePathString.endsWith(relativePath.fileSystem.separator)) {
                        // One trailing separator is removed, so "a/" becomes "a".
                        relativePath.fileSystem.getPath(relativePathString.dropLast(relativePath.fileSystem.separator.length))
                    } else {
                        relativePath
                    }
                } else {
                    // For an empty base and a different target, the normalised target is returned,
                    // so "x/../y" gives "y".
                    normalizedThis
                }
            }
        }
    }
}

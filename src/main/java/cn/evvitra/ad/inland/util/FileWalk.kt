/*
 * Exposes the standard library's file tree walk through local extensions, plus shorthands for each
 * direction.
 */
package cn.evvitra.ad.inland.util

import java.io.File

import kotlin.io.FileWalkDirection
import kotlin.io.walk as fileTreeWalk

/**
 * The aliased import makes this call reach the library walk rather than recurse.
 */
public fun File.walk(direction: FileWalkDirection = FileWalkDirection.TOP_DOWN): FileTreeWalk =
    fileTreeWalk(direction)


public fun File.walkBottomUp(): FileTreeWalk = walk(FileWalkDirection.BOTTOM_UP)

public fun File.walkTopDown(): FileTreeWalk = walk(FileWalkDirection.TOP_DOWN)

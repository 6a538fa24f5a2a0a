/*
 * Orders files oldest first by lastModified; a nonexistent file reports 0, so it sorts first.
 */
package com.gyf.cactus.core.manager

import java.io.File

class LastModifiedComparator : Comparator<File> {
    override fun compare(o1: File, o2: File) =
        compareValues(o1.lastModified(), o2.lastModified())

}

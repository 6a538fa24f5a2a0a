/*
 * Copies a collection's elements into an array. Both public functions call toArrayWith and pass it
 * lambdas that choose the empty result, the first allocation and the handling of a partly filled
 * array.
 */
package cn.evvitra.ad.inland.util

import java.util.Arrays

val EMPTY_ARRAY = arrayOf<Any?>()
const val MAX_ARRAY_SIZE = Int.MAX_VALUE - 2

@Deprecated("This function will be made internal in a future release")
fun toArray(collection: Collection<*>): Array<Any?> {
    return toArrayWith(collection, { EMPTY_ARRAY }, { size ->
        arrayOfNulls<Any?>(
            size
        )
    }, { arr, size -> Arrays.copyOf(arr, size) })
}

@Deprecated("This function will be made internal in a future release")
fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    return toArrayWith(collection, {
        // Even an empty result marks its end by writing null into the caller's first slot, if
        // there is one.
        if (array.isNotEmpty()) {
            array[0] = null
        }
        array
    }, { size ->
        // 目标数组足够大时直接复用
        if (size <= array.size) {
            array
        } else {
            java.lang.reflect.Array.newInstance(
                array.javaClass.componentType, size
            ) as Array<Any?>
        }
    }, { arr, size ->
        if (arr === array) {
            arr[size] = null
            arr
        } else {
            Arrays.copyOf(arr, size)
        }
    })
}

private inline fun toArrayWith(
    collection: Collection<*>,
    empty: () -> Array<Any?>,
    create: (Int) -> Array<Any?>,
    finish: (arr: Array<Any?>, size: Int) -> Array<Any?>
): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        return empty()
    }

    val er = collection.iterator()
    // The reported size can disagree with what the iterator yields, so an iterator that is already
    // exhausted still gives the empty result.
    if (!er.hasNext()) {
        return empty()
    }

    var arr = create(size)
    var i = 0
    while (true) {
        arr[i++] = er.next()

        if (i >= arr.size) {
            if (!er.hasNext()) {
                return arr
            }

            // Grows the array by about half: with i = 10, 31 ushr 1 gives 15. If i * 3 + 1
            // overflows, the result is not above i and the capped size is used.
            val newCapacity = (i * 3 + 1).ushr(1)
            val newSize = if (newCapacity > i) {
                newCapacity
            } else {
                if (i >= MAX_ARRAY_SIZE) {
                    throw OutOfMemoryError()
                }
                MAX_ARRAY_SIZE
            }
            arr = Arrays.copyOf(arr, newSize)
        } else if (!er.hasNext()) {
            return finish(arr, i)
        }
    }
}

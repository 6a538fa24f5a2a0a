/*
 * Lazily yields values from a seed function and a step function, stopping at the first null; each
 * iterator() call starts again from getInitialValue.
 */
package cn.evvitra.ad.inland.util

import java.util.NoSuchElementException

class GeneratorSequence<out T : Any>(
   private val getInitialValue: () -> T?,
   private val getNextValue: (T) -> T?
) : Sequence<T> {
   override fun iterator(): Iterator<T> = object : Iterator<T> {
      var nextItem: T? = null
      var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

      fun calcNext() {
         // The first computation calls getInitialValue; later ones pass the previous item to
         // getNextValue.
         nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
         nextState = if (nextItem == null) 0 else 1
      }

      override fun next(): T {
         if (nextState < 0) calcNext()
         if (nextState == 0) throw NoSuchElementException()
         val result = nextItem as T
         nextState = -1
         return result
      }

      // Repeated hasNext calls compute only once, because the state stays 1 until next consumes
      // the item.
      override fun hasNext(): Boolean {
         if (nextState < 0) calcNext()
         return nextState == 1
      }
   }
}

package cn.evvitra.ad.inland.util;

import androidx.annotation.WorkerThread;

/**
 * Runs a piece of code in a critical section. The code must be run on a worker thread.
 */
@WorkerThread
public interface CriticalSectionRunner {

  /**
   * A block of code that will be run in a critical section.
   */
  interface Block<T> {
    /**
     * Performs the body of the critical section.
     *
     * @return A value to be returned by the critical section.
     */
    T execute();
  }

  /**
   * Runs the given block in a critical section.
   *
   * @param b The block to be run
   * @return The value produced by the block
   */
  <T> T runCriticalSection(Block<T> b);

}

package unnamed

import android.os.Process

abstract class CoroutineRunner {
    companion object{
        /**
         * Returns the block's result, or Failure for any Exception, CancellationException
         * included; Errors propagate.
         */
        suspend fun executeSafely(block: suspend () -> Any): Any{
            return try{
                block()
            } catch (t:Exception){
                AdUtils.logDebug("___" + Process.myPid() + "___" + "execute_error" + ": type=" + t::class.java.name +
                        ", msg=" + t.message + ", cause=" + t.cause + "___"
                )
                Failure(t)
            }
        }
    }
}

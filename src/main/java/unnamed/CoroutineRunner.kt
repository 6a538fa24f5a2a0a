package unnamed

import android.os.Process

abstract class CoroutineRunner {
    companion object{
        /**
         * Returns the block's result, or AdResult.Failure for any Exception, CancellationException
         * included; Errors propagate.
         */
        suspend fun executeSafely(block: suspend () -> AdResult): Any{
            return try{
                block()
            } catch (t:Exception){
                AdUtils.logDebug("___" + Process.myPid() + "___" + "execute_error" + ": type=" + t::class.java.name +
                        ", msg=" + t.message + ", cause=" + t.cause + "___"
                )
                AdResult.Failure(t)
            }
        }
    }
}

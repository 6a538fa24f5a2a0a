/*
 * Starts an init log entry: it first calls the manager's _access$changeInitList, then returns a
 * builder seeded with the given text.
 */
package unnamed;

import com.teltalor.sdk.initsdk.CoroutineInitManager;

public abstract class InitLogUtil {
    public static StringBuilder buildInitLog(CoroutineInitManager coroutineInitManager, String str) {
        CoroutineInitManager._access$changeInitList(coroutineInitManager);
        return new StringBuilder(str);
    }
}

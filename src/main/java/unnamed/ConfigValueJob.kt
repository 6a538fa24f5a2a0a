/*
 * Takes from AdCache the ConfigValue kept under the manager's codeId.
 */
package unnamed

class ConfigValueJob(
    private val adLoadManager: AdLoadManager
) {

    suspend fun execute() = AdCache.instance.takeAd<ConfigValue>(adLoadManager.codeId.orEmpty())
}

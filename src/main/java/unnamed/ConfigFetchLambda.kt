package unnamed

internal class ConfigFetchLambda(
    private val appId: Long
) {
    /**
     * Fetches version v1 of the init config for this app and returns a success or failure result.
     */
    suspend operator fun invoke() = AppInitStore.instanceLazy.value.fetchInitData(
        "v1", appId
    ).safeExecute()
}

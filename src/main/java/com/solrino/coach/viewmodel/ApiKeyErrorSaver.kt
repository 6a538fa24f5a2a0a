package com.solrino.coach.viewmodel

/**
 * Stores and emits nothing, so collectors of apiKeyeData get no signal on errors.
 */
internal class ApiKeyErrorSaver {
    suspend fun save() {
        // A failed request is ignored.
    }
}

/*
 * Runs fetchAlgorithmConfig on Dispatchers.IO and returns its ZMResponse unchanged.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.queryAlgorithmConfigRequest() = withContext(Dispatchers.IO) { fetchAlgorithmConfig() }

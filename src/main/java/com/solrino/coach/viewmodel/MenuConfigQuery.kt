/*
 * Runs the view model's fetchMenuConfig on Dispatchers.IO, so the caller suspends off the main
 * thread; its response type is the one MenuConfigSuccess takes.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.MenuConfig
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MenuConfigQuery(
    private val viewModel: UserViewModel
) {
    suspend operator fun invoke(): ZMResponse<MenuConfig> = withContext(Dispatchers.IO) {
        viewModel.fetchMenuConfig()
    }
}

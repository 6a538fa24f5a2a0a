/*
 * Collects userInfo into a UserInfoCollector, suspending for as long as that flow runs.
 */
package com.solrino.coach.pay

suspend fun VipActivity.collectUserInfo() {
   userViewModel.userInfo.flow.collect(UserInfoCollector(this@collectUserInfo))
}

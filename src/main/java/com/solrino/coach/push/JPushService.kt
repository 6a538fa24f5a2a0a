/*
 * Extends JPush's JCommonService without adding or overriding any behavior.
 */
package com.solrino.coach.push

import cn.jpush.android.service.JCommonService

class JPushService :JCommonService() {
}

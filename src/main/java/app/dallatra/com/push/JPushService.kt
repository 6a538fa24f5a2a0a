/*
 * Subclasses JCommonService with no overrides, so the JPush base class supplies all behaviour.
 */
package app.dallatra.com.push

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService() {

}

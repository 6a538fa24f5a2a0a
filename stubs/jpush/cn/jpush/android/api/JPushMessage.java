// Stand-in for JPush's JPushMessage (cn.jpush.android.api), Jiguang's push SDK, which Maven Central
// does not serve: the result of an alias/tag operation. The app only passes it on to super, and it
// never sets an alias, so it has no members.
package cn.jpush.android.api;

public class JPushMessage {
}

// Stand-in for Umeng share's SnsPlatform (com.umeng.socialize.shareboard), which Maven Central does
// not serve: an entry of the share board, passed to ShareBoardlistener. The app reads no member.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}

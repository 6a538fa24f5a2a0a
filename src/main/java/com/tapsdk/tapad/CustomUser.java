/*
 * Holds eight int attributes of a user in public fields, filled by a builder with one setter per
 * field; TapAdCustomController.provideCustomUser is where such an object is handed over, and its
 * default returns null.
 */
package com.tapsdk.tapad;

/**
 * User profile the host gives the TapTap ad SDK; it carries the values it is given.
 */
public final class CustomUser {
    /**
     * Any field the builder leaves unset stays at 0.
     */
    public int realAge;
    public int realSex;
    public int avatarSex;
    public int avatarLevel;
    public int newUserStatus;
    public int payedUserStatus;
    public int beginMissionFinished;
    public int avatarPayedToolCnt;

    public static final class Builder {
        /**
         * The builder writes straight into this one instance, and build returns it rather than a
         * copy, so a with-call after build still changes the built user and two builds return the
         * same object.
         */
        private final CustomUser user = new CustomUser();

        public Builder withRealAge(int v) { user.realAge = v; return this; }
        public Builder withRealSex(int v) { user.realSex = v; return this; }
        public Builder withAvatarSex(int v) { user.avatarSex = v; return this; }
        public Builder withAvatarLevel(int v) { user.avatarLevel = v; return this; }
        public Builder withNewUserStatus(int v) { user.newUserStatus = v; return this; }
        public Builder withPayedUserStatus(int v) { user.payedUserStatus = v; return this; }
        public Builder withBeginMissionFinished(int v) { user.beginMissionFinished = v; return this; }
        public Builder withAvatarPayedToolCnt(int v) { user.avatarPayedToolCnt = v; return this; }
        public CustomUser build() { return user; }
    }
}

#!/usr/bin/env python3
"""Writes the manifest from the components in the build: every activity, service and receiver, the launcher marked.
usage: java -cp "target/classes:$(cat cp.txt)" build/Components.java target/build-src | python3 build/manifest.py src/main/AndroidManifest.xml
(cp.txt from `mvn dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=cp.txt`; stub classes are left out)"""
import os, sys
comps = [l.split() for l in sys.stdin if l.strip()]
comps = [c for c in comps if os.path.exists("src/main/java/" + c[1].replace(".", "/") + ".kt") or os.path.exists("src/main/java/" + c[1].replace(".", "/") + ".java")]
names = {n for _, n in comps}
special = {
    "com.solrino.coach.activities.SplashActivity": ' android:exported="true">\n            <intent-filter>\n                <action android:name="android.intent.action.MAIN" />\n                <category android:name="android.intent.category.LAUNCHER" />\n            </intent-filter>\n        </activity>',
    "com.solrino.coach.MainActivity": ' android:launchMode="singleTask" />',
    "app.dallatra.com.wxapi.WXEntryActivity": ' android:exported="true" android:launchMode="singleTask" />',
    "app.dallatra.com.wxapi.WXPayEntryActivity": ' android:exported="true" android:launchMode="singleTop" />',
}
# the JPush receiver and service: the two actions the JPush stand-in dispatches
jpush = ' android:exported="false">\n            <intent-filter>\n' + ''.join(
    '                <action android:name="cn.jpush.android.intent.NOTIFICATION_%s" />\n' % a for a in ("RECEIVED", "OPENED"))
special["com.solrino.coach.push.DrivingPushMessageReceiver"] = jpush + '            </intent-filter>\n        </receiver>'
special["app.dallatra.com.push.DrivingPushMessageService"] = jpush + '            </intent-filter>\n        </service>'

out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
       '    package="app.dallatra.com">', '',
       '    <uses-sdk android:minSdkVersion="21" android:targetSdkVersion="34" />', '']
for p in ["INTERNET", "ACCESS_NETWORK_STATE", "ACCESS_WIFI_STATE", "ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION",
          "ACCESS_BACKGROUND_LOCATION", "ACTIVITY_RECOGNITION", "BLUETOOTH", "BLUETOOTH_CONNECT", "BLUETOOTH_SCAN",
          "CALL_PHONE", "CAMERA", "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE", "POST_NOTIFICATIONS", "WAKE_LOCK",
          "FOREGROUND_SERVICE", "VIBRATE"]:
    out.append('    <uses-permission android:name="android.permission.%s" />' % p)
app = ' android:name="com.solrino.coach.App"' if os.path.exists("target/classes/com/solrino/coach/App.class") else ""
out += ['', '    <application%s' % app, '        android:label="@string/app_name"', '        android:icon="@mipmap/ic_launcher"',
        '        android:theme="@style/Theme.MaterialComponents.Light.NoActionBar">']
for kind, name in comps:
    tag = {"A": "activity", "S": "service", "R": "receiver"}[kind]
    if name in special:
        out.append('        <%s android:name="%s"%s' % (tag, name, special[name]))
    else:
        out.append('        <%s android:name="%s" android:exported="false" />' % (tag, name))
out += ['    </application>', '</manifest>', '']
open(sys.argv[1], "w").write("\n".join(out))

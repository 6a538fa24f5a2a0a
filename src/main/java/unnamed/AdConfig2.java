/*
 * Keeps process-wide ad settings as mutable static state: five boolean flags that all start false,
 * and a JSON string holding a default ad configuration. Every member is static, so all callers
 * read and write the same values without needing an instance, and INSTANCE exists only as a shared
 * object reference. The flags can be read through the static getters or through the public fields
 * directly. Only initialized and biddingEnabled have setters, so debugMode, cacheEnabled and
 * rewardEnabled change only through direct field writes. Nothing here parses or checks configJson;
 * it is kept purely as text.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Declared final so it cannot be subclassed. It has no explicit constructor, so the implicit
 * public no-argument one remains and other code can still create instances, though each would see
 * the same static fields as INSTANCE.
 */
public final class AdConfig2 {

    /**
     * Starts false and changes only through setInitialized or a direct write. getInitialized
     * returns whatever was written last, with no check that any other setup happened first.
     */
    public static boolean initialized = false;
    /**
     * Starts false and has no setter here, so getDebugMode reports true only if some code assigns
     * this public field directly.
     */
    public static boolean debugMode = false;
    /**
     * Starts false. Both setBiddingEnabled and direct writes change it, and getBiddingEnabled
     * reads it fresh on every call without caching.
     */
    public static boolean biddingEnabled = false;

    /**
     * Reads cacheEnabled, which is declared further down. A static method may refer to a later
     * static field because the read happens at call time, after class initialization has set the
     * field to false.
     */
    public static final boolean getCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * A plain assignment to a field that is not volatile and not guarded by a lock, so the Java
     * memory model does not promise that a reader on another thread sees the new value at once.
     * Calling it again with the same value changes nothing.
     */
    public static final void setInitialized(boolean _initialized) {
        initialized = _initialized;
    }

    /**
     * Returns the current field value. Because the field is public, the result may reflect a
     * direct write that bypassed setInitialized.
     */
    public static final boolean getInitialized() {
        return initialized;
    }

    /**
     * Returns debugMode as it stands. With no setter in this class, it stays false unless the
     * field is assigned directly.
     */
    public static final boolean getDebugMode() {
        return debugMode;
    }

    /**
     * Pairs with setBiddingEnabled: the result is the last value passed there or written to the
     * field, and false before either.
     */
    public static final boolean getBiddingEnabled() {
        return biddingEnabled;
    }

    /**
     * Returns rewardEnabled, declared below next to cacheEnabled. Like debugMode, it has no setter
     * here.
     */
    public static final boolean getRewardEnabled() {
        return rewardEnabled;
    }

    /**
     * Declared after the getters that read it. Field order only affects the sequence of static
     * initialization, and since every initializer here is a literal, that sequence does not change
     * any value.
     */
    public static boolean cacheEnabled = false;
    /**
     * Starts false and, like cacheEnabled, changes only when the public field is assigned.
     */
    public static boolean rewardEnabled = false;
    /**
     * Created during static initialization of the class. AdConfig2 has no instance fields, so this
     * object carries no state of its own and serves only as a shared reference.
     */
    @NotNull
    public static final AdConfig2 INSTANCE = new AdConfig2();


    /**
     * Stores the flag that getBiddingEnabled reads. It does not touch configJson, so the
     * biddingPositions and biddingType entries in that text stay as they are.
     */
    public static final void setBiddingEnabled(boolean _isBiddingEnabled) {
        biddingEnabled = _isBiddingEnabled;
    }


    /**
     * One JSON object stored as text and not final, so it can be replaced at run time. It sets
     * biddingTime 5000, targetTime 9000 and totalTime 15000, leaves biddingPositions and
     * floorPositions empty, and lists 23 targetPositions. Those entries share every field except
     * positionThirdId, thirdPositionId and targetPrice. They are ordered by targetPrice from 55000
     * down to 500, with gaps of 5000 down to 20000 and gaps of 500 from 2500 down. rewardCallback
     * is the number 0 at top level but the boolean false inside each entry.
     */
    @NotNull
    public static String configJson =
            "{\n" +
                    "    \"biddingPositions\": [\n" +
                    "       \n" +
                    "    ],\n" +
                    "    \"biddingTime\": 5000,\n" +
                    "    \"biddingType\": 1,\n" +
                    "    \"ck\": 1,\n" +
                    "    \"cr\": 100,\n" +
                    "    \"floorPositions\": [\n" +
                    "      \n" +
                    "    ],\n" +
                    "    \"parallelNum\": 5,\n" +
                    "    \"parallelType\": 1,\n" +
                    "    \"peCk\": 1,\n" +
                    "    \"peCr\": 55,\n" +
                    "    \"reflow\": {\n" +
                    "        \"sw\": 0\n" +
                    "    },\n" +
                    "    \"rewardCallback\": 0,\n" +
                    "    \"rewardSecret\": \"\",\n" +
                    "    \"targetPositions\": [\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2069969099568095234\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 55000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104174821\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2069969019809210369\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 50000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104174116\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2069968911696830465\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 45000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104172886\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2069609896341012481\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 40000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104171318\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2069609796491411458\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 35000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104170893\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2069609702216040450\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 30000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104171316\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },      \n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2069609516290932737\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 25000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104169951\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2067497253312643073\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 20000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104147036\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2069609241807290370\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 17500,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104171003\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2067497445562761218\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 15000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104146333\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2067497548147048450\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 13000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104145943\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2067498176558645249\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 10000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104147038\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2072509301624926210\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 8500,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104198398\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2067498284306120706\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 7500,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104146668\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2072509219689197570\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 6500,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104198709\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2067498353013014529\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 5500,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104146764\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2072508611653529601\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 4500,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104197652\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2067498413574569985\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 3500,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104146335\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2069667957143371777\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 2500,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104172229\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2069668008926248962\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 2000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104171058\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2071430787278442497\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 1500,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104183411\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2071430840495771650\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 1000,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104183848\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        },\n" +
                    "        {\n" +
                    "            \"ctr\": 0,\n" +
                    "            \"isAdx\": false,\n" +
                    "            \"positionThirdId\": \"2071481054539681794\",\n" +
                    "            \"pr\": 10000,\n" +
                    "            \"priceStrategy\": 3,\n" +
                    "            \"rewardCallback\": false,\n" +
                    "            \"targetPrice\": 500,\n" +
                    "            \"thirdAccountId\": \"8\",\n" +
                    "            \"thirdAppId\": \"YOUR_THIRD_APP_ID\",\n" +
                    "            \"thirdPositionId\": \"104184403\",\n" +
                    "            \"thirdSourceId\": 7\n" +
                    "        }\n" +
                    "    ],\n" +
                    "    \"targetTime\": 9000,\n" +
                    "    \"totalTime\": 15000\n" +
                    "}";
}

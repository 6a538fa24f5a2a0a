/*
 * Appends text to a caller-owned builder, then logs all of its accumulated content.
 */
package unnamed;

public abstract class StringLogUtil {

    /**
     * 追加内容并打印日志
     */
    public static void appendAndLog(StringBuilder buf, String appendStr) {
        buf.append(appendStr);
        AdUtils.logDebug(buf.toString());
    }
}

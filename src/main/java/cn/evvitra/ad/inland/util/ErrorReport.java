/*
 * Mutable error record that serializes to a JSON object with short keys, which toString also
 * returns.
 */
package cn.evvitra.ad.inland.util;

import org.json.JSONObject;

public class ErrorReport {
    public String error;
    public String token = "";
    public String creative = "";
    public String video = "";
    public int slot = -1;
    public String price = "";
    public long timestamp = 0L;

    public ErrorReport(String error) {
        this.error = error;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A null error or other null string drops its key, since JSONObject.put removes a name
            // mapped to null.
            json.put("tk", token).put("vd", video).put("cr", creative).put("err", error).put("sl", slot)
                    .put("pr", price);
        } catch (Exception ioe) {
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}

/*
 * AutoValue type carrying a retry wait in milliseconds, built directly by ofDelay or parsed from a
 * JSON response by fromJson.
 */
package cn.evvitra.ad.inland.util;

import android.util.JsonReader;
import android.util.JsonToken;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

@AutoValue
public abstract class RetryDelayResponse {
    public static final String TAG = "LogResponseInternal";

    /**
     * Returns the suggested wait time before the next request.
     */
    public abstract long getNextRequestWaitMillis();

    public static RetryDelayResponse ofDelay(long nextRequestWaitMillis) {
        return new AutoValue_RetryDelayResponse(nextRequestWaitMillis);
    }

    @NonNull
    public static RetryDelayResponse fromJson(@NonNull Reader jsonReader) throws IOException {
        JsonReader reader = new JsonReader(jsonReader);
        try {
            reader.beginObject();
            // Returns on the first nextRequestWaitMillis, leaving later fields unread; e.g.
            // {"a":1,"nextRequestWaitMillis":"500"} skips a and yields 500.
            while (reader.hasNext()) {
                if (reader.nextName().equals("nextRequestWaitMillis")) {
                    // Accepts a JSON string or number; a non-numeric string makes Long.parseLong
                    // throw NumberFormatException.
                    if (reader.peek() == JsonToken.STRING) {
                        return ofDelay(Long.parseLong(reader.nextString()));
                    } else {
                        return ofDelay(reader.nextLong());
                    }
                } else {
                    reader.skipValue();
                }
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the Reader passed in, on success and failure
            // alike.
            reader.close();
        }
    }
}

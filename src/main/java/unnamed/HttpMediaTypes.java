/*
 * Holds the JSON media type with a UTF-8 charset, parsed once when the class loads.
 */
package unnamed;

import okhttp3.MediaType;

import org.jetbrains.annotations.Nullable;

public abstract class HttpMediaTypes {
    public static final @Nullable MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static final MediaType getJsonMediaType() {
        return JSON_MEDIA_TYPE;
    }
}

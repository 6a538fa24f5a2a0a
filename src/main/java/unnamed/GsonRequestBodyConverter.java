/*
 * Serves as Retrofit's request-body converter. It turns the outgoing value into JSON with Gson,
 * encrypts the text with the shared AesCbcEncryptor, and wraps the result in a RequestBody with
 * the JSON media type from HttpMediaTypes.
 */
package unnamed;

import retrofit2.Converter;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.teltalor.sdk.utils.AesCbcEncryptor;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public final class GsonRequestBodyConverter implements Converter {
    @NotNull
    public final Gson gson;
    @NotNull
    public final TypeAdapter<Object> adapter;

    public GsonRequestBodyConverter(@NotNull Gson gson, @NotNull TypeAdapter<Object> adapter) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.gson = gson;
        this.adapter = adapter;
    }

    // Serializes the value to JSON and sends it encrypted as the request body.
    @Override
    public Object convert(Object value) {
        // Serialization goes through gson.toJson on the value itself; the stored TypeAdapter is
        // not used on this path.
        String json = this.gson.toJson(value);
        MediaType mediaType = HttpMediaTypes.getJsonMediaType();
        AesCbcEncryptor encryptor = AesCbcEncryptor.Companion.getInstance();
        // A null JSON string throws NullPointerException here rather than reaching the encryptor.
        Intrinsics.checkNotNull(json);
        return RequestBody.create(mediaType, encryptor.encrypt(json));
    }


}

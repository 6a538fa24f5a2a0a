/*
 * Retrofit converter that reads an HTTP response body into one string and parses it with the given
 * TypeAdapter. The Gson instance is kept, but convert does not use it.
 */
package unnamed;

import retrofit2.Converter;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class GsonResponseConverter implements Converter {
    @NotNull
    public final Gson gson;
    @NotNull
    public final TypeAdapter<Object> adapter;

    public GsonResponseConverter(@NotNull Gson gson, @NotNull TypeAdapter<Object> adapter) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        final ResponseBody responseBody = (ResponseBody) value;
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        // OkHttp's string() buffers the whole body and closes it, so the body cannot be read a
        // second time.
        final String string = responseBody.string();
        // Invalid JSON surfaces as an exception from fromJson.
        return adapter.fromJson(string);
    }
}

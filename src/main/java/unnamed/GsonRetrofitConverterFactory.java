package unnamed;

import retrofit2.Converter;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 *  * 获取序列化反序列化对象
 */
public final class GsonRetrofitConverterFactory extends Converter.Factory {

    @NotNull
    public final Gson gson;

    public GsonRetrofitConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final Converter requestBodyConverter(
            @NotNull Type type, @NotNull Annotation[] parameterAnnotations,
            @NotNull Annotation[] methodAnnotations,
            @NotNull Retrofit retrofit
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkNotNullParameter(methodAnnotations, "methodAnnotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // The adapter comes from the unmodified gson, and only the writer uses the non-escaping
        // copy.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        //禁用HTML转义
        Gson gson = this.gson.newBuilder().disableHtmlEscaping().create();
        return new GsonRequestBodyConverter(gson, adapter);
    }

    @Override
    public final Converter responseBodyConverter(
            @NotNull Type type, @NotNull Annotation[] annotations, @NotNull Retrofit retrofit
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        TypeAdapter<?> adapter = this.gson.getAdapter(TypeToken.get(type));
        // Responses use the unmodified gson, because HTML escaping only affects writing, not
        // parsing.
        return new GsonResponseConverter(this.gson, adapter);
    }
}

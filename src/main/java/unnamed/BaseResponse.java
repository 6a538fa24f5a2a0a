/*
 * Holds one server reply parsed by Gson. The @SerializedName annotations map the JSON keys code,
 * msg, data and success onto final fields, which are read through getters. Equality, hashing and
 * toString all use the four fields, so two replies with the same code, message, data and flag
 * compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

/**
 * 通用响应结构（对应接口返回的 msg/data/code 字段）
 */
public final class BaseResponse {
    @SerializedName("data")
    private final Object data;  // 服务端的业务数据

    /**
     * Read from the JSON key msg. The constructor rejects a null message, which is why getMessage
     * and hashCode use it without a null check.
     */
    @SerializedName("msg")
    @NotNull
    private final String message;  // 服务端返回的提示信息

    @SerializedName("code")
    private final int code;     // 服务端返回的状态码

    @SerializedName("success")
    private final boolean success;

    public BaseResponse(int code, @NotNull String message, Object data, boolean success) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
        this.data = data;
        this.success = success;
    }

    public final int getCode() {
        return this.code;
    }

    public final Object getData() {
        return this.data;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BaseResponse)) {
            return false;
        } else {
            BaseResponse that = (BaseResponse) other;
            if (this.code != that.code) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            } else {
                return this.success == that.success;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.code);
        // Standard 31-multiplier chain. For example, with code=1, message "ok", null data and
        // success true, the result is ((1*31 + "ok".hashCode())*31 + 0)*31 + 1231. Overflow simply
        // wraps around.
        result = (result * 31 + this.message.hashCode()) * 31;
        Object data = this.data;
        // Null data adds 0 to the hash, which matches equals: Intrinsics.areEqual treats two null
        // data values as equal.
        result = (result + (data == null ? 0 : data.hashCode())) * 31;
        return result + Boolean.hashCode(this.success);
    }

    @NotNull
    @Override
    public String toString() {
        return "BaseResponse(code=" + this.code + ", message=" + this.message + ", data=" + this.data + ", success=" + this.success + ')';
    }
}

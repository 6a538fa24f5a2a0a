/*
 * Gives callers the one shared AesCbcEncryptor through getInstance, which returns
 * AesCbcEncryptor.sharedInstance().
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.teltalor.sdk.utils.AesCbcEncryptor;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class AesCbcEncryptorCompanion {

    public AesCbcEncryptorCompanion() {
    }

    /**
     * The marker argument is ignored, and this constructor only delegates to the no-argument one.
     */
    public AesCbcEncryptorCompanion(DefaultConstructorMarker marker) {
        this();
    }

    @JvmStatic
    public static void getInstance$annotations() {
    }

    @NotNull
    public final AesCbcEncryptor getInstance() {
        return AesCbcEncryptor.sharedInstance();
    }
}

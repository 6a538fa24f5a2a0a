/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and returns the digest as lowercase hex, 64
 * characters for the 32-byte digest. If the algorithm cannot be obtained, it returns an empty
 * string instead of throwing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

public final class Sha256Hasher {

    @NotNull
    public static final Sha256Hasher INSTANCE = new Sha256Hasher();

    @NotNull
    public static String sha256Hex(@NotNull String str) {
        String string;
        Intrinsics.checkNotNullParameter(str, "str");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            Charset charsetUTF_8 = StandardCharsets.UTF_8;
            Intrinsics.checkNotNullExpressionValue(charsetUTF_8, "UTF_8");
            byte[] bytes = str.getBytes(charsetUTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            messageDigest.update(bytes);
            byte[] bArrDigest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(bArrDigest, "digest(...)");
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bArrDigest) {
                // The mask b & 255 turns a signed byte into 0..255. For example, byte -1 becomes
                // 255 and then "ff".
                String hexString = Integer.toHexString(b & 255);
                // A single hex digit is zero-padded, so byte 10 gives "0a" and every byte adds
                // exactly two characters.
                if (hexString.length() == 1) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(hexString);
            }
            String string2 = stringBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
            return string2;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            string = "";
            return string;
        }
    }
}

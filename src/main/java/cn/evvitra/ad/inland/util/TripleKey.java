/*
 * A value key made of two KeyElements and a ResultCode, where any of the three may be null.
 * Equality, hashing and text form use all three fields.
 */
package cn.evvitra.ad.inland.util;

import java.util.Objects;

public final class TripleKey {
    public final KeyElement first;
    public final KeyElement second;
    public final ResultCode code;

    public TripleKey(KeyElement first, KeyElement second, ResultCode code) {
        this.first = first;
        this.second = second;
        this.code = code;
    }

    public ResultCode getCode() {
        return code;
    }

    public KeyElement getFirst() {
        return first;
    }

    public KeyElement getSecond() {
        return second;
    }

    public boolean isSecondMissing() {
        return second == null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TripleKey)) return false;
        TripleKey key = (TripleKey) o;
        return Objects.equals(first, key.first) &&
                Objects.equals(second, key.second) &&
                Objects.equals(code, key.code);
    }

    @Override
    public int hashCode() {
        // XOR lets equal first and second hashes cancel out, leaving only the code's hash.
        // Swapping first and second also gives the same hash, even though the keys are not equal.
        return Objects.hashCode(first) ^ Objects.hashCode(second) ^ Objects.hashCode(code);
    }

    @Override
    public String toString() {
        // The result reads "[ first , second : value ]". The code's getValue is used, and a null
        // code prints "null".
        return "[ " + first + " , " + second + " : " +
                (code == null ? "null" : code.getValue()) + " ]";
    }
}

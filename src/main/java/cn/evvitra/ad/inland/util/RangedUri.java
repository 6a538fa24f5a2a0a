package cn.evvitra.ad.inland.util;

import android.net.Uri;

import androidx.annotation.Nullable;

/** Represents part of a resource, defined by a URI and a byte range. */
public final class RangedUri {

  /** The URI of the resource containing the referenced range. */
  public final String referenceUri;
  /** The first referenced byte. */
  public final long start;
  /** The length of the referenced range, or -1 to indicate the range is open. */
  public final long length;

  /** Cached hash code, 0 until computed. */
  public int hashCodeCache;

  /**
   * @param referenceUri The uri of the resource containing the referenced range.
   * @param start The first byte of the referenced range.
   * @param length The length of the referenced range, or -1 to indicate that
   *     the range is open.
   */
  public RangedUri(@Nullable String referenceUri, long start, long length) {
    // Null becomes an empty string, so equals, hashCode and resolving never see null.
    this.referenceUri = referenceUri == null ? "" : referenceUri;
    this.start = start;
    this.length = length;
  }

  /**
   * Returns the result of attempting to merge this {@link RangedUri} with another one.
   *
   * <p>The merge is successful if both instances define ranges from the same URI, and the two
   * ranges directly adjoin each other.
   *
   * @param other The {@link RangedUri} to merge.
   * @param baseUri A uri for which rangedUri.resolveUriString(baseUri) resolves to a valid Uri.
   * @return The result of merging this instance with {@code other}. Null if merging is
   *     not possible.
   */
  @Nullable
  public RangedUri attemptMerge(@Nullable RangedUri other, String baseUri) {
    String resolvedUriString = resolveUriString(baseUri);
    // Both URIs are compared after resolving against baseUri, so different relative forms of one
    // resource can still merge.
    if (other == null || !resolvedUriString.equals(other.resolveUriString(baseUri))) {
      return null;
    }

    // An open range (length -1) can only be the later half. For example, start 0 and length 100
    // joins an other with start 100; the result has length 100 plus other.length, or -1 if other
    // is open.
    if (length != -1L && start + length == other.start) {
      return new RangedUri(
          resolvedUriString, start, other.length == -1L ? -1L
              : (length + other.length));
    } else if (other.length != -1L && other.start + other.length == start) {
      // This is the mirror case, where other comes first, so the merged range starts at
      // other.start.
      return new RangedUri(resolvedUriString, other.start,
          length == -1L ? -1L
              : (other.length + length));
    } else {
      return null;
    }
  }

  /** Returns the resolved {@link Uri}. */
  public Uri resolveUri(String baseUri) {
    return UriResolver.resolveToUri(baseUri, referenceUri);
  }

  /**
   * Returns the resolved URI string.
   *
   * @param baseUri A uri for which rangedUri.resolveUriString(baseUri) resolves to a valid Uri.
   * @return The resolved uri as a string.
   */
  public String resolveUriString(String baseUri) {
    return UriResolver.resolve(baseUri, referenceUri);
  }

  @Override
  public int hashCode() {
    // Zero also means "not computed", so a hash that really is 0 is recomputed on every call with
    // the same result.
    if (hashCodeCache == 0) {
      int result = 17;
      // The (int) casts keep only the low 32 bits of start and length.
      result = 31 * result + (int) start;
      result = 31 * result + (int) length;
      result = 31 * result + referenceUri.hashCode();
      hashCodeCache = result;
    }
    return hashCodeCache;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    RangedUri other = (RangedUri) obj;
    return start == other.start
        && length == other.length
        && referenceUri.equals(other.referenceUri);
  }

  @Override
  public String toString() {
    return "RangedUri(referenceUri=" + referenceUri + ", start=" + start + ", length=" + length + ")";
  }

}

/*
 * Holds a parsed geographic point as immutable public fields and renders it two ways: getGeoURI
 * builds a geo: URI string and getDisplayResult builds human-readable text. Both omit altitude
 * unless it is positive and omit the query when it is null.
 */
package cn.evvitra.ad.inland.util;

import com.google.zxing.client.result.ParsedResultType;

/**
 * <p>Encapsulates a geographic coordinate with optional feature query string and altitude.</p>
 */
public final class GeoParsedResult extends AbstractParsedResult {

  public final double latitude;
  public final double longitude;
  public final double altitude;
  public final String query;

  public GeoParsedResult(double latitude, double longitude, double altitude, String query) {
    super(ParsedResultType.GEO);
    this.latitude = latitude;
    this.longitude = longitude;
    this.altitude = altitude;
    this.query = query;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public double getAltitude() {
    return altitude;
  }

  public String getGeoURI() {
    StringBuilder result = new StringBuilder();
    result.append("geo:");
    result.append(latitude);
    result.append(',');
    result.append(longitude);
    // Zero or negative altitude is left out, so latitude 1.5, longitude 2.0, altitude 0 and a null
    // query give "geo:1.5,2.0".
    if (altitude > 0) {
      result.append(',');
      result.append(altitude);
    }
    if (query != null) {
      result.append('?');
      result.append(query);
    }
    return result.toString();
  }

  public String getQuery() {
    return query;
  }

  @Override
  public String getDisplayResult() {
    // The capacity of 20 is only an initial size; the builder grows when longer values are
    // appended.
    StringBuilder result = new StringBuilder(20);
    result.append(latitude);
    result.append(", ");
    result.append(longitude);
    if (altitude > 0.0) {
      result.append(", ");
      result.append(altitude);
      // The 'm' suffix appears only in the display text, never in the URI.
      result.append('m');
    }
    if (query != null) {
      result.append(" (");
      result.append(query);
      result.append(')');
    }
    return result.toString();
  }

}

package cn.evvitra.ad.inland.util;

/**
 * Receives possible result points of interest.
 */
public interface PossibleResultPointListener {

  /**
   * @param point possible interesting {@link Point2}
   */
  void foundPossibleResultPoint(Point2 point);

}

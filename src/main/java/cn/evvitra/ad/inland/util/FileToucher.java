package cn.evvitra.ad.inland.util;

import java.io.File;
import java.io.IOException;

/** Interface for a file toucher. */
public interface FileToucher {
  /**
   * Declared to throw IOException, so every caller must handle a failed touch.
   */
  void touch(File file) throws IOException;
}

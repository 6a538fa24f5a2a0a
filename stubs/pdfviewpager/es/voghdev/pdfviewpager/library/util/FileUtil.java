// Stand-in for PdfViewPager (es.voghdev, not served on Maven Central): only the members this app calls.
package es.voghdev.pdfviewpager.library.util;

/** File name helpers. */
public class FileUtil {
    /** The last path segment of the url, without query or fragment ("" for null). */
    public static String extractFileNameFromURL(String url) {
        if (url == null) {
            return "";
        }
        String path = url.split("[?#]", 2)[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}

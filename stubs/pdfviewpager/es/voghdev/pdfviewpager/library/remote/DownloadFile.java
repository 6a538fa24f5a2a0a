// Stand-in for PdfViewPager (es.voghdev, not served on Maven Central): only the members this app calls.
package es.voghdev.pdfviewpager.library.remote;

/** A file download; its Listener is told the outcome (on the main thread) and the progress. */
public interface DownloadFile {
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}

// Stand-in for PdfViewPager (es.voghdev, not served on Maven Central): only the members this app calls.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A pager for a PDF at a url: creating it downloads the file into the cache directory, under the url's
 * file name, and tells the listener the progress and the outcome. Show the file with a PDFPagerAdapter.
 */
public class RemotePDFViewPager extends ViewPager {

    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        File destination = new File(context.getCacheDir(), FileUtil.extractFileNameFromURL(pdfUrl));
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                download(pdfUrl, destination, main, listener);
                main.post(() -> listener.onSuccess(pdfUrl, destination.getAbsolutePath()));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(e));
            }
        }, "pdf-download").start();
    }

    private static void download(String pdfUrl, File destination, Handler main, DownloadFile.Listener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(pdfUrl).openConnection();
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("download failed, response code is: " + connection.getResponseCode());
            }
            int total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    done += read;
                    int progress = done;
                    main.post(() -> listener.onProgressUpdate(progress, total));
                }
            }
        } finally {
            connection.disconnect();
        }
    }
}

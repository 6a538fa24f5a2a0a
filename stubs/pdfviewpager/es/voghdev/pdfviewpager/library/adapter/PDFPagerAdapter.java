// Stand-in for PdfViewPager (es.voghdev, not served on Maven Central): only the members this app calls.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One pager page per page of a local PDF. A renderer is not rebuilt here (the platform's PdfRenderer needs its native
 * library, which the host lacks): each page shows as a plain white sheet of the page's proportions, framed, at the
 * pager's width. The pages are the file's page objects, sized by its first MediaBox. A path without a directory is
 * taken in the cache directory (where RemotePDFViewPager saves). A file that is no PDF shows no pages.
 */
public class PDFPagerAdapter extends PagerAdapter {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private final Context mContext;
    private int mPages;
    private float mWidth = 595, mHeight = 842;

    public PDFPagerAdapter(Context context, String pdfPath) {
        mContext = context;
        File file = new File(pdfPath);
        if (!file.isAbsolute()) {
            file = new File(context.getCacheDir(), pdfPath);
        }
        try {
            String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            if (!pdf.startsWith("%PDF-")) return;
            for (Matcher page = PAGE.matcher(pdf); page.find(); ) mPages++;
            Matcher box = MEDIA_BOX.matcher(pdf);
            if (box.find()) {
                mWidth = Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
                mHeight = Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
            }
        } catch (IOException | NumberFormatException e) {
            mPages = 0;
        }
    }

    @Override
    public int getCount() {
        return mPages;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int width = container.getWidth() > 0 ? container.getWidth() : Math.round(mWidth * 2);
        int height = Math.max(1, Math.round(width * mHeight / Math.max(1f, mWidth)));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Paint frame = new Paint();
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2);
        frame.setColor(Color.GRAY);
        new Canvas(bitmap).drawRect(1, 1, width - 1, height - 1, frame);
        imageView.setImageBitmap(bitmap);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** The file was read whole when the adapter was made: nothing stays open. */
    public void close() {
    }
}

// Stand-in for the hjq widget library (not served on Maven Central): only the members this app calls.
package com.hjq.widget.expandabletextview;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A text view whose setContent understands "[text](high_light)", which shows the text in the link
 * color, and "[text](url)", which shows the text as a link to the url.
 */
public class ExpandableTextView extends TextView {

    private static final Pattern MARKUP = Pattern.compile("\\[([^\\]]*)\\]\\(([^)]*)\\)");
    private static final String HIGH_LIGHT = "high_light";

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(String content) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        boolean hasLink = false;
        if (content != null) {
            Matcher matcher = MARKUP.matcher(content);
            int last = 0;
            while (matcher.find()) {
                text.append(content, last, matcher.start());
                int start = text.length();
                text.append(matcher.group(1));
                if (HIGH_LIGHT.equals(matcher.group(2))) {
                    text.setSpan(new ForegroundColorSpan(getLinkTextColors().getDefaultColor()),
                            start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    text.setSpan(new URLSpan(matcher.group(2)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    hasLink = true;
                }
                last = matcher.end();
            }
            text.append(content, last, content.length());
        }
        if (hasLink) {
            setMovementMethod(LinkMovementMethod.getInstance());
        }
        setText(text);
    }
}

// Stand-in for MarkdownView (com.mukesh, not served on Maven Central): only the members this app calls.
package com.mukesh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A web view showing Markdown text as HTML. It knows headings (#), bullet (- or *) and numbered (1.)
 * list items, images, links, bold, italic and inline code; other lines become paragraphs, blank lines
 * end them, and HTML in the text is passed through.
 */
public class MarkdownView extends WebView {

    private static final Pattern HEADING = Pattern.compile("^(#{1,6})\\s+(.*)$");
    private static final Pattern BULLET = Pattern.compile("^[-*+]\\s+(.*)$");
    private static final Pattern NUMBERED = Pattern.compile("^\\d+[.)]\\s+(.*)$");

    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMarkDownText(String markdown) {
        String body = markdown == null ? "" : toHtml(markdown);
        loadDataWithBaseURL(null,
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                        + "<style>img{max-width:100%;}</style></head><body>" + body + "</body></html>",
                "text/html", "UTF-8", null);
    }

    /**
     * Only headings, list items, paragraphs and inline marks are converted here: a fenced code
     * block (```) or a block quote (>) is not recognised, and its lines are joined into an
     * ordinary paragraph as plain text, whereas the library renders both as standard Markdown.
     */
    private static String toHtml(String markdown) {
        StringBuilder html = new StringBuilder();
        StringBuilder paragraph = new StringBuilder();
        String list = null;
        for (String line : markdown.replace("\r\n", "\n").split("\n", -1)) {
            String trimmed = line.trim();
            Matcher heading = HEADING.matcher(trimmed);
            Matcher bullet = BULLET.matcher(trimmed);
            Matcher numbered = NUMBERED.matcher(trimmed);
            String itemList = bullet.matches() ? "ul" : numbered.matches() ? "ol" : null;
            if (trimmed.isEmpty() || heading.matches() || itemList != null) {
                flushParagraph(html, paragraph);
            }
            if (list != null && !list.equals(itemList)) {
                html.append("</").append(list).append('>');
                list = null;
            }
            if (heading.matches()) {
                int level = heading.group(1).length();
                html.append("<h").append(level).append('>').append(inline(heading.group(2))).append("</h").append(level).append('>');
            } else if (itemList != null) {
                if (list == null) {
                    list = itemList;
                    html.append('<').append(list).append('>');
                }
                html.append("<li>").append(inline((bullet.matches() ? bullet : numbered).group(1))).append("</li>");
            } else if (!trimmed.isEmpty()) {
                if (paragraph.length() > 0) {
                    paragraph.append(line.endsWith("  ") ? "<br>" : " ");
                }
                paragraph.append(inline(trimmed));
            }
        }
        flushParagraph(html, paragraph);
        if (list != null) {
            html.append("</").append(list).append('>');
        }
        return html.toString();
    }

    private static void flushParagraph(StringBuilder html, StringBuilder paragraph) {
        if (!TextUtils.isEmpty(paragraph)) {
            html.append("<p>").append(paragraph).append("</p>");
            paragraph.setLength(0);
        }
    }

    private static String inline(String text) {
        return text
                .replaceAll("!\\[([^\\]]*)\\]\\(([^)\\s]*)[^)]*\\)", "<img alt=\"$1\" src=\"$2\">")
                .replaceAll("\\[([^\\]]*)\\]\\(([^)\\s]*)[^)]*\\)", "<a href=\"$2\">$1</a>")
                .replaceAll("`([^`]+)`", "<code>$1</code>")
                .replaceAll("\\*\\*([^*]+)\\*\\*", "<b>$1</b>")
                .replaceAll("__([^_]+)__", "<b>$1</b>")
                .replaceAll("\\*([^*]+)\\*", "<i>$1</i>");
    }
}

// Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The header a SmartRefreshLayout shows above its content while pulling and refreshing: a spinner and a
 * line of text telling the state.
 */
public class ClassicsHeader extends LinearLayout {

    /** States told by SmartRefreshLayout through onRefreshStateChanged. */
    public static final int STATE_PULL = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_FAILED = 4;

    private final TextView titleText;
    private final ProgressBar progressBar;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        LayoutParams progressParams = new LayoutParams(dp(20), dp(20));
        progressParams.rightMargin = dp(10);
        addView(progressBar, progressParams);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(0xFF666666);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onRefreshStateChanged(STATE_PULL);
    }

    /** Shows the text and spinner of a state; called by SmartRefreshLayout. */
    public void onRefreshStateChanged(int state) {
        progressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.GONE);
        switch (state) {
            case STATE_RELEASE:
                titleText.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                titleText.setText("正在刷新...");
                break;
            case STATE_FINISHED:
                titleText.setText("刷新完成");
                break;
            case STATE_FAILED:
                titleText.setText("刷新失败");
                break;
            default:
                titleText.setText("下拉可以刷新");
                break;
        }
    }

    /** The colour of the header's text. */
    public ClassicsHeader setAccentColor(int color) {
        titleText.setTextColor(color);
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

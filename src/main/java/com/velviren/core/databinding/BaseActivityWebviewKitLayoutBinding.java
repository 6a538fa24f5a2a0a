/*
 * Binds the base_activity_webview_kit_layout tree. A LinearLayout root holds a title bar with a
 * back icon, a back area and a title text, plus a BaseWebView. inflate builds the tree and
 * delegates to bind, which finds the five children by id in a fixed order. bind returns a binding
 * holding them, or throws a NullPointerException naming the first id it could not find.
 */
package com.velviren.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviren.core.R;
import com.velviren.core.widget.BaseWebView;

public final class BaseActivityWebviewKitLayoutBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivTitleBack;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout titleBackLayout;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final AppCompatTextView tvTitleName;

    /**
     * Typed as the project's BaseWebView, so the view carrying the webview id must be that class
     * or a subclass. Otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final BaseWebView webview;

    /**
     * Private; bind is the only caller and passes the views in the order it looked them up.
     */
    private BaseActivityWebviewKitLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivTitleBack, @NonNull LinearLayout titleBackLayout,
            @NonNull RelativeLayout titleBar, @NonNull AppCompatTextView tvTitleName,
            @NonNull BaseWebView webview) {
        this.rootView = rootView;
        this.ivTitleBack = ivTitleBack;
        this.titleBackLayout = titleBackLayout;
        this.titleBar = titleBar;
        this.tvTitleName = tvTitleName;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseActivityWebviewKitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseActivityWebviewKitLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. parent, when given, only shapes layout params, and
        // attaching is done by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.base_activity_webview_kit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseActivityWebviewKitLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so the error names the missing view.
        int id;
        missingId: {
            // The back icon is checked first. If the whole title bar is absent, the error
            // therefore names iv_title_back, not title_bar.
            id = R.id.iv_title_back;
            AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.title_back_layout;
            LinearLayout titleBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleBackLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_title_name;
            AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleName == null) {
                break missingId;
            }

            // The web view is checked last, so a layout with a complete title bar but no webview
            // fails only at this step.
            id = R.id.webview;
            BaseWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout; the caller gets a binding only after this
            // cast succeeds.
            return new BaseActivityWebviewKitLayoutBinding((LinearLayout) rootView, ivTitleBack,
                    titleBackLayout, titleBar, tvTitleName, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

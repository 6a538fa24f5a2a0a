// Stand-in for TagTextView (com.view.text, not served on Maven Central): only the members this app calls.
package com.view.text.config;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * How a tag added to a TextView looks: its text and/or image, colors, corner radius and paddings, and
 * the gap after it. Sizes are in pixels; a null text size keeps the tag view's own.
 */
public class TagConfig {
    private Type type;
    private String text;
    private int textColor = Color.WHITE;
    private Float textSize;
    private Typeface typeface;
    private int backgroundColor = Color.GRAY;
    private float radius;
    private int leftPadding;
    private int rightPadding;
    private int bottomPadding;
    private int marginRight;
    private Integer imageResource;
    private Drawable imageDrawable;
    private Bitmap imageBitmap;
    private Orientation imageAlignText = Orientation.LEFT;
    private Integer imageWidth;
    private Integer imageHeight;
    private int textMarginImage;

    public TagConfig(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Float getTextSize() {
        return textSize;
    }

    public void setTextSize(Float textSize) {
        this.textSize = textSize;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public int getBottomPadding() {
        return bottomPadding;
    }

    public void setBottomPadding(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public int getMarginRight() {
        return marginRight;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public Integer getImageResource() {
        return imageResource;
    }

    public void setImageResource(Integer imageResource) {
        this.imageResource = imageResource;
    }

    public Drawable getImageDrawable() {
        return imageDrawable;
    }

    public void setImageDrawable(Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public Orientation getImageAlignText() {
        return imageAlignText;
    }

    public void setImageAlignText(Orientation imageAlignText) {
        this.imageAlignText = imageAlignText;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(Integer imageWidth) {
        this.imageWidth = imageWidth;
    }

    public Integer getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(Integer imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getTextMarginImage() {
        return textMarginImage;
    }

    public void setTextMarginImage(int textMarginImage) {
        this.textMarginImage = textMarginImage;
    }
}

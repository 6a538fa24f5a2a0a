/*
 * A mutable holder for a title, a subtitle and a ViewConfig, read and written through plain
 * getters and setters. All three are null until set.
 */
package cn.evvitra.ad.inland.util;

public class ViewState {
    public String title;
    public String subtitle;
    public ViewConfig config;

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public ViewConfig getConfig() {
        return this.config;
    }

    public void setTitle(String newTitle) {
        this.title = newTitle;
    }

    public void setSubtitle(String newSubtitle) {
        this.subtitle = newSubtitle;
    }

    public void setConfig(ViewConfig newConfig) {
        this.config = newConfig;
    }
}

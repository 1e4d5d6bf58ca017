// Stand-in for the Hm cloud-play SDK's com.privilin.hmcp.virtual.dialogs.KeyEditType (not served): only the members its SDK files call.
package com.privilin.hmcp.virtual.dialogs;

/** What the key editor edits, with its title; the kind of key in the title is highlighted. */
public enum KeyEditType {
    SINGLE_KEY("编辑单键", 2, 4),
    COMBO_KEY("编辑组合键", 2, 5),
    DRAWER("编辑抽屉键", 2, 5);

    private static final String HIGHLIGHT_COLOR = "#FFC53D";

    private final String titleText;
    private final int highlightStart;
    private final int highlightEnd;

    KeyEditType(String titleText, int highlightStart, int highlightEnd) {
        this.titleText = titleText;
        this.highlightStart = highlightStart;
        this.highlightEnd = highlightEnd;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean hasHighlight() {
        return highlightEnd > highlightStart;
    }

    public int getHighlightStart() {
        return highlightStart;
    }

    public int getHighlightEnd() {
        return highlightEnd;
    }

    public String getHighlightColor() {
        return HIGHLIGHT_COLOR;
    }
}

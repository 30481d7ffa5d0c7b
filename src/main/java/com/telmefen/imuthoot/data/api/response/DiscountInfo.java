/*
 * Pairs an integer transmode with a display text, and the no-arg constructor delegates to the
 * two-argument one.
 */
package com.telmefen.imuthoot.data.api.response;

public final class DiscountInfo {

    private int transmode;

    private String textdisplay;

    public final int getTransmode() {
        return transmode;
    }

    public final void setTransmode(int transmode) {
        this.transmode = transmode;
    }

    public final String getTextdisplay() {
        return textdisplay;
    }

    public final void setTextdisplay(String textdisplay) {
        this.textdisplay = textdisplay;
    }

    public DiscountInfo(int transmode, String textdisplay) {
        super();
        this.transmode = transmode;
        this.textdisplay = textdisplay;
    }

    /**
     * Starts at 0 and an empty string, so textdisplay is non-null unless a caller passes or sets
     * null.
     */
    public DiscountInfo() {
        this(0, "");
    }
}

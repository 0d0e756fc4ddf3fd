package com.jallevia.launcher;

/**
 * One desktop or drawer item as a row of the favorites table: where it sits and what it shows.
 */
public class ItemInfo {
    public long id = -1;
    /** -100 the desktop, -101 the hotseat, or the id of the folder holding it. */
    public long container = -1;
    public long screenId = -1;
    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;
    public int itemType;
    public CharSequence title;
}

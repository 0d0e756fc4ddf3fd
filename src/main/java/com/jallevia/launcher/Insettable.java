/*
 * Lets DragLayer pass the system window insets to the children that implement it.
 */
package com.jallevia.launcher;

import android.graphics.Rect;

public interface Insettable {
    void setInsets(Rect insets);
}

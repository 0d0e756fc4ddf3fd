/*
 * Builds the view for a desktop folder: a TextView tagged with its FolderInfo that shows the title
 * on one ellipsized line under a translucent light-grey circle, drawn as the top compound
 * drawable.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A desktop folder: a round icon over the folder's title. Tag = the FolderInfo.
 */
public class FolderIcon extends TextView {
    public FolderIcon(Context context, FolderInfo info) {
        super(context);
        setTag(info);
        setText(info.title);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        // The circle's intrinsic size is 48 dp in pixels, so
        // setCompoundDrawablesWithIntrinsicBounds draws it 48 dp across at any screen density.
        int size = Utilities.pxFromDp(48, getResources().getDisplayMetrics());
        GradientDrawable icon = new GradientDrawable();
        icon.setShape(GradientDrawable.OVAL);
        icon.setColor(Color.argb(0x99, 0xEE, 0xEE, 0xEE));
        icon.setSize(size, size);
        setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
    }
}

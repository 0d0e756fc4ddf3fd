/*
 * Draws one dot of a page indicator and moves it between its current and other states by scaling a
 * single ImageView. onFinishInflate finds that view and, when the theme folder holds an
 * ic_pageindicator_current.png, loads it as the current-page image. setMarkerDrawables then picks
 * the image and whether this is the add-page marker, and activate and inactivate swap images and
 * scale. Those methods rely on the view found during inflation, so none may run before it.
 */
package com.jallevia.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.model.x.launcher.R;
import com.jallevia.launcher.setting.data.SettingData;
import com.jallevia.launcher.util.FileUtil;

public class PageIndicatorMarker extends FrameLayout {
    private ImageView mActiveMarker;
    private boolean mIsActive = false;
    /**
     * Current-page image from the theme folder; null when the theme supplies none, in which case
     * the built-in ic_pageindicator_current is used.
     */
    private Drawable mActivityDrawable;
    /**
     * True when the marker was given ic_pageindicator_add; only such a marker changes its image
     * when activated or deactivated.
     */
    private boolean isAdd=false;

    public PageIndicatorMarker(Context context) {
        this(context, null);
    }

    public PageIndicatorMarker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * With immediate set the 0.8 scale is applied at once; otherwise a 175 ms animation runs from
     * the present scale.
     */
    final void activate(boolean immediate) {
        Launcher.isGalaxySTheme();
        // Cancelling first stops a running scale animation from overriding the new target.
        mActiveMarker.animate().cancel();
        if (immediate) {
            // An ordinary marker keeps its image and only changes scale; an add marker shows the
            // current-page image while active.
            if (isAdd) {
                if (mActivityDrawable != null) {
                    mActiveMarker.setImageDrawable(mActivityDrawable);
                } else {
                    Resources resource = getResources();
                    mActiveMarker.setImageDrawable(resource.getDrawable(R.drawable.ic_pageindicator_current));
                }
            }
            mActiveMarker.setScaleX(0.8F);
            mActiveMarker.setScaleY(0.8F);
        } else {

            if (isAdd) {
                if (mActivityDrawable != null) {
                    mActiveMarker.setImageDrawable(mActivityDrawable);
                } else {
                    Resources resource = getResources();
                    mActiveMarker.setImageDrawable(resource.getDrawable(R.drawable.ic_pageindicator_current));
                }
            }
            mActiveMarker.animate().scaleX(0.8F).scaleY(0.8F).setDuration(175).start();
        }
        mIsActive = true;
    }

    /**
     * For an ordinary marker, remove forces the shrink; without it only the flag is cleared and
     * the view keeps its look.
     */
    final void inactivate(boolean immediate, boolean remove) {
        mIsActive = false;
        if ((!remove) && (!isAdd)) {
            return;
        }
        mActiveMarker.animate().cancel();
        if (immediate) {
            // The add marker gets its plus image back and enlarges to 1.5, while an ordinary one
            // shrinks to 0.43.
            if (isAdd) {
                Resources resource = getResources();
                mActiveMarker.setImageDrawable(resource.getDrawable(R.drawable.ic_pageindicator_add));
                mActiveMarker.setScaleX(1.5F);
                mActiveMarker.setScaleY(1.5F);
            } else {
                mActiveMarker.setScaleX(0.43F);
                mActiveMarker.setScaleY(0.43F);
            }
        } else {
            if (isAdd) {
                Resources resource = getResources();
                mActiveMarker.setImageDrawable(resource.getDrawable(R.drawable.ic_pageindicator_add));
                mActiveMarker.animate().scaleX(1.5F).scaleY(1.5F).setDuration(175).start();
            } else {
                mActiveMarker.animate().scaleX(0.43F).scaleY(0.43F).setDuration(175).start();
            }

        }
    }

    @Override
    protected void onFinishInflate() {
        Launcher.isGalaxySTheme();
        mActiveMarker = findViewById(R.id.active);
        // Use the current theme's own current-page marker image if it provides one
        String themeFileName = SettingData.getThemeFileName(getContext());
        if (!themeFileName.equals("")) {
            // The image is read from FileUtil.THEME_FILE_PATH plus the theme name; when the file
            // is absent mActivityDrawable stays null.
            String path = FileUtil.THEME_FILE_PATH + themeFileName + "/ic_pageindicator_current.png";
            if (FileUtil.isExistsFile(path)) {
                mActivityDrawable = new BitmapDrawable(getResources(), BitmapFactory.decodeFile(path));
            }
        }
    }

    final void setMarkerDrawables(int markerResId) {
        Resources resources = getResources();
        // Only an exact match with the add drawable id marks the add marker, so passing
        // ic_pageindicator_current sets isAdd to false.
        isAdd=(markerResId== R.drawable.ic_pageindicator_add);
         // A theme image replaces any non-add resource; the add marker always shows the resource
         // it was given.
         if(mActivityDrawable != null && !isAdd){
             mActiveMarker.setImageDrawable(mActivityDrawable);
         }else {
             mActiveMarker.setImageDrawable(resources.getDrawable(markerResId));
         }

    }
}

/*
 * Each toast is built from the application context and a string resource that is fixed at
 * construction.
 */
package org.valnoria.ldstools.ui.widgets;

import android.app.Application;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Listens for clicks on a listItemImage, shows a toast on that image
 */
public class ListItemImageToastClickListener implements View.OnClickListener {
    private int textResId;

    private Application application;

    public ListItemImageToastClickListener(Application application, int textResId) {
        this.textResId = textResId;
        this.application = application;
    }

    @Override
    public void onClick(View itemImage) {
        Toast toast = Toast.makeText(application, textResId, Toast.LENGTH_SHORT);
        int[] referenceLocation = new int[2];
        itemImage.getLocationOnScreen(referenceLocation);
        // Anchors the toast at the top right, offset from the right edge by the image width. The
        // vertical offset is the image's screen top minus half its height: an image at y 400 that
        // is 80 tall gives 360.
        toast.setGravity(Gravity.TOP | Gravity.RIGHT, itemImage.getWidth(), referenceLocation[1] - itemImage.getHeight() / 2);
        toast.show();
    }
}

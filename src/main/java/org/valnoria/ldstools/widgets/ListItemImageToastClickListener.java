/*
 * Click listener that shows a short toast with one fixed string resource. The toast is placed from
 * the top right of the screen, at a height taken from where the clicked view sits on screen.
 */
package org.valnoria.ldstools.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class ListItemImageToastClickListener implements View.OnClickListener {

	private Context context;
	private int textResId;

	public ListItemImageToastClickListener(Context context, int textResId) {
		this.context = context;
		this.textResId = textResId;
	}

	@Override
	public void onClick(View v) {
		Toast message = Toast.makeText(context, textResId, Toast.LENGTH_SHORT);
		int[] values = new int[2];
		v.getLocationOnScreen(values);
		int x = v.getWidth();
		// This is half the view's height above its top edge. For example, a view at screen y 400
		// that is 100 tall gives y 350. The x offset is the view's width, measured in from the
		// right edge.
		int y = values[1] - (v.getHeight() / 2);
		message.setGravity(Gravity.TOP | Gravity.RIGHT, x, y);
		message.show();
	}


}

/*
 * Text view that shows whatever text it is given in upper case.
 */
package org.valnoria.ldstools.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

public class CapitalizedTextView extends AppCompatTextView {

	public CapitalizedTextView(Context context) {
		super(context);
	}

	public CapitalizedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CapitalizedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// Converts through toString, so styling spans are lost and a null text throws; case
		// mapping follows the default locale.
		super.setText(text.toString().toUpperCase(), type);
	}
}

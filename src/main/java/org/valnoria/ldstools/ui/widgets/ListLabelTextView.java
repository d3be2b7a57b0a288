/*
 * Shows every text followed by a colon, so "Phone" becomes "Phone:".
 */
package org.valnoria.ldstools.ui.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

public class ListLabelTextView extends AppCompatTextView {

    public ListLabelTextView(Context context) {
        super(context);
    }

    public ListLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListLabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * setText(CharSequence) also reaches this overload, so the colon is added on each call,
     * starting from the text passed in rather than the text already shown.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text.toString() + ":", type);
    }
}

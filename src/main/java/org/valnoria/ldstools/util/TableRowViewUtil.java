package org.valnoria.ldstools.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.valnoria.ldstools.R;

/**
 * Utility class for adding rows to TableLayout
 */
@Singleton
public class TableRowViewUtil {

    @Inject
    public TableRowViewUtil() { }

	/**
	 * Add a text line to the TableLayout
	 *
	 * @return the added row, or null if the text is empty
	 */
	public View addTableRow(Context context, TableLayout tableLayout , String text) {

		View tableRow = null;

		if (!TextUtils.isEmpty(text)) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);

			// Add a row separator if not first row
			if (tableLayout.getChildCount() > 0) {
				View rowSeparator = layoutInflater.inflate(R.layout.table_row_separator, null);
				tableLayout.addView(rowSeparator);
			}

			// Inflate layout and add
			tableRow = layoutInflater.inflate(R.layout.table_row_item, null);
			TextView textView1 = (TextView) tableRow.findViewById(R.id.text1);
			textView1.setText(text);
			tableLayout.addView(tableRow);
		}

		return tableRow;
	}

	public View addTableRow(Context context, TableLayout tableLayout , String text1, String text2) {
		return addTableRow(context, tableLayout, text1, text2, false);
	}

	/**
	 * text2 is the required main text and goes into text1; text1 is an optional label placed in
	 * text2 and hidden when empty. invertText1and2 only picks which layout is used, not which
	 * string goes where.
	 */
	public View addTableRow(Context context, TableLayout tableLayout , String text1, String text2, boolean invertText1and2) {

		View tableRow = null;

		// Nothing is added, and null is returned, when text2 is empty, even if text1 has a value.
		if (!TextUtils.isEmpty(text2)) {
			LayoutInflater layoutInflater = LayoutInflater.from(context);

			// Add a row separator if not first row
			if (tableLayout.getChildCount() > 0) {
				View rowSeparator = layoutInflater.inflate(R.layout.table_row_separator, null);
				tableLayout.addView(rowSeparator);
			}

            int layoutResId;
            if (invertText1and2) {
                layoutResId = R.layout.table_row_labeltext_item;
            } else {
                layoutResId = R.layout.table_row_textlabel_item;
            }

			// Inflate layout and add
			tableRow = layoutInflater.inflate(layoutResId, null);

			TextView textView1 = (TextView) tableRow.findViewById(R.id.text1);
			TextView textView2 = (TextView) tableRow.findViewById(R.id.text2);

			textView1.setText(text2);
			if (!TextUtils.isEmpty(text1)) {
				textView2.setVisibility(View.VISIBLE);
				textView2.setText(text1);
			} else {
				textView2.setVisibility(View.GONE);
			}

			tableLayout.addView(tableRow);
		}

		return tableRow;
	}

}

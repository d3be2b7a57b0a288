/*
 * Builds a calendar color picker whose swatches are the default sorted colors plus, when needed,
 * the calendar's own color. newInstance chooses the swatch list, preselects the current color and
 * sets a four-column grid with a swatch size that depends on the tablet flag.
 */
package org.valnoria.ldstools.ui.dialog;

import android.content.Context;

import com.android.colorpicker.ColorPickerDialog;

import java.util.Arrays;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.calendar.Calendar;
import org.valnoria.ldstools.util.ColorsUtil;

public class CalendarColorPickerDialog extends ColorPickerDialog {

    private static final int NUM_COLUMNS = 4;

    public static CalendarColorPickerDialog newInstance(Context context, ColorsUtil colorsUtil, Calendar calendar) {
        CalendarColorPickerDialog dialog = new CalendarColorPickerDialog();
        int currentColor = calendar.getIntColor();
        int[] colors;
        // A non-default calendar color is appended, e.g. 12 defaults give 13 swatches with the
        // current color last, so the preselected color has a swatch of its own.
        if (!colorsUtil.isDefaultColor(currentColor)) {
            // Need to add an additional color to the default list
            int[] defaultColors = colorsUtil.getDefaultSortedColors();
            colors = Arrays.copyOf(defaultColors, defaultColors.length + 1);
            colors[colors.length - 1] = currentColor;
        } else {
            colors = colorsUtil.getDefaultSortedColors();
        }
        // 1 = large swatches (tablet), 2 = small swatches
        int sizeSetting = context.getResources().getBoolean(R.bool.tablet_config)
                ? 1
                : 2;
        // Arguments are title, swatch colors, selected color, column count and swatch size.
        dialog.initialize(R.string.calendar_color, colors, currentColor, NUM_COLUMNS, sizeSetting);
        return dialog;
    }
}

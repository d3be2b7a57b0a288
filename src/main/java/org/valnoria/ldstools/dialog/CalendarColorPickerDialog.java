/*
 * Builds the color picker used to choose a calendar's color: it shows the sorted default palette
 * in a four-column grid with the calendar's current color preselected.
 */
package org.valnoria.ldstools.dialog;

import android.content.Context;

import com.android.colorpicker.ColorPickerDialog;

import java.util.Arrays;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.calendar.Calendar;
import org.valnoria.ldstools.util.ColorsUtil;

public class CalendarColorPickerDialog extends ColorPickerDialog {

    private static final int NUM_COLUMNS = 4;

    public static CalendarColorPickerDialog newInstance(
            Context context,
            ColorsUtil colorsUtil,
            Calendar calendar) {
        CalendarColorPickerDialog ret = new CalendarColorPickerDialog();
        int currentCalendarColor = calendar.getIntColor();
        int colors[];
        // if the current color of the calendar is not one of the default colors,
        // add it to the color palette
        if (!colorsUtil.isDefaultColor(currentCalendarColor)) {
            // A non-default current color is appended as one extra last entry so it appears in the
            // palette and can stay selected. The defaults are copied into a longer array first,
            // and only that copy is written.
            int[] defaultColors = colorsUtil.getDefaultSortedColors();
            colors = Arrays.copyOf(defaultColors, defaultColors.length + 1);
            colors[colors.length - 1] = currentCalendarColor;
        } else {
            colors = colorsUtil.getDefaultSortedColors();
        }
        // The tablet_config boolean resource picks the final initialize argument: 1 on tablet
        // configurations, 2 otherwise.
        boolean tabletConfig = context.getResources().getBoolean(R.bool.tablet_config);
        ret.initialize(R.string.calendar_color, colors, currentCalendarColor, NUM_COLUMNS,
                tabletConfig ? 1 : 2);
        return ret;
    }

}

/*
 * Builds fast-scroll sections for a list backed by a cursor. It scans every row once and starts a
 * new section the first time each month of the year appears in a date column holding milliseconds.
 * Each section is labeled with the short month name and maps to the first row position of that
 * month. A reverse map from month to section lets a row's section be looked up. Rows from the same
 * month in different years share one section. Each setCursor call rebuilds all three structures.
 */
package org.valnoria.ldstools.widgets;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Section indexer that groups cursor rows by the month of a date column.
 */
@SuppressLint("UseSparseArrays")
public class MonthIndexer implements SectionIndexer {

    private Cursor cursor;
    private String dateColumnName;
    private List<String> sectionNames;
    private Map<Integer, Integer> sectionToPosition;

    private Map<Integer, Integer> monthToSection;

    public MonthIndexer(Cursor cursor, String dateColumnName) {
        this.dateColumnName = dateColumnName;
        setCursor(cursor);
    }

    /**
     * Replaces the cursor and rebuilds the whole index; a null cursor leaves every section list
     * and map empty.
     */
    public final void setCursor(Cursor cursor) {
        this.cursor = cursor;
        fillIndexer();
    }

    private void fillIndexer() {
        sectionNames = new ArrayList<String>();
        sectionToPosition = new HashMap<Integer, Integer>();
        monthToSection = new HashMap<Integer, Integer>();
        DateTimeFormatter formatter = DateTimeFormat.forPattern("MMM");


        if (cursor != null) {
            int sectionId = 0;
            int columnIndex = cursor.getColumnIndex(dateColumnName);
            if (cursor.moveToFirst()) {
                do {
                    // Joda reads the long as epoch milliseconds in the default time zone.
                    DateTime date = new DateTime(cursor.getLong(columnIndex));
                    int month = date.getMonthOfYear();
                    // For rows dated Jan, Jan, Mar, this makes sections 0 "Jan" at position 0 and
                    // 1 "Mar" at position 2.
                    if (!monthToSection.containsKey(month)) {
                        String sectionName = formatter.print(date);
                        sectionNames.add(sectionName);
                        sectionToPosition.put(sectionId, cursor.getPosition());
                        monthToSection.put(month, sectionId);
                        sectionId++;
                    }
                } while (cursor.moveToNext());
            }
            // Puts the cursor back on its first row after the scan has moved it past the end.
            cursor.moveToFirst();
        }
    }

    @Override
    public Object[] getSections() {
        return sectionNames.toArray(new String[sectionNames.size()]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        Integer position = sectionToPosition.get(sectionIndex);
        // A section index with no entry falls back to position 0.
        return position != null ? position : 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        if (monthToSection == null) {
            return section;
        }
        // Saves the caller's cursor position so that the lookup can move the cursor and then put
        // it back.
        int pos = cursor.getPosition();
        cursor.moveToPosition(position);
        section = monthToSection.get(new DateTime(cursor.getLong(cursor.getColumnIndex(dateColumnName))).getMonthOfYear());
        cursor.moveToPosition(pos);
        return section;
    }
}

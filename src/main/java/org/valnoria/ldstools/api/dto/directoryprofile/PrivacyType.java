/*
 * Three visibility levels, ordered from least private (STAKE) to most private (PRIVATE), each with
 * its index in the full list and a string resource for its label. getLimitStrings builds spinner
 * labels that start at a given level and leave out less private choices. getListPosition and
 * getPrivacyTypeForSelectedItem convert between a level and a spinner index. They work out the
 * offset from the spinner's item count, so they only line up with a spinner filled from
 * getLimitStrings.
 */
package org.valnoria.ldstools.api.dto.directoryprofile;

import android.content.Context;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.valnoria.ldstools.R;

/**
 * Visibility limit where:
 * <ul>
 * <li>STAKE is lowest privacy setting, allowing ward and stake members to see
 * <li>WARD is middle privacy setting, limiting access to ward members only
 * <li>PRIVATE is highest privacy setting, allowing only ward leaders to see
 * </ul>
 */
public enum PrivacyType {
    STAKE(0, R.string.visibility_stake),
    WARD(1, R.string.visibility_ward),
    PRIVATE(2, R.string.visibility_leader);

    /**
     * Spinner item counts for lists that start at PRIVATE (1), WARD (2) and STAKE (3).
     */
    private static final int COUNT_PRIVATE_ONLY = 1;
    private static final int COUNT_WARD_PRIVATE = 2;
    private static final int COUNT_ALL_ITEMS = 3;
    /**
     * Index in the full three-item list; it matches declaration order, which
     * getPrivacyTypeForSelectedItem relies on through values().
     */
    final int listPosition;
    int textResId;

    PrivacyType(int listPosition, int textResId) {
        this.listPosition = listPosition;
        this.textResId = textResId;
    }

    public String getText(Context context) {

        return context.getString(textResId);
    }

    /**
     * Lists the labels for this level and every more private one. For example, WARD gives [ward
     * label, leader label]. Each case replaces the initial ArrayList with a fixed-size
     * Arrays.asList list.
     */
    public List<String> getLimitStrings(Context context) {
        List<String> visibilityItems = new ArrayList<>();

        switch (this) {
            case STAKE:
                visibilityItems = Arrays.asList(STAKE.getText(context),
                        WARD.getText(context),
                        PRIVATE.getText(context));
                break;
            case WARD:
                visibilityItems = Arrays.asList(WARD.getText(context),
                        PRIVATE.getText(context));
                break;
            case PRIVATE:
                visibilityItems = Arrays.asList(PRIVATE.getText(context));
                break;
        }

        return visibilityItems;
    }

    /**
     * Subtracts 3 minus the item count from listPosition. Example: WARD in a two-item spinner
     * gives 1 - 1 = 0. A level below the spinner's first entry comes out negative, as STAKE in a
     * one-item spinner gives -2. Any count other than 1, 2 or 3 throws.
     */
    public int getListPosition(Spinner spinner) {
        int position;

        int count = spinner.getCount();
        switch (count) {
            case COUNT_ALL_ITEMS:
                position = listPosition;
                break;
            case COUNT_WARD_PRIVATE:
                position = listPosition - 1;
                break;
            case COUNT_PRIVATE_ONLY:
                position = listPosition - 2;
                break;
            default:
                throw new IllegalStateException("Invalid PrivacyType Spinner count [" + count + "]");
        }

        return position;
    }

    /**
     * Reverses getListPosition by adding 3 minus the item count to the selected index. Example:
     * count 2 and position 1 give values()[2], which is PRIVATE. Any other count throws.
     */
    public static PrivacyType getPrivacyTypeForSelectedItem(Spinner spinner) {
        PrivacyType type;
        int position = spinner.getSelectedItemPosition();

        int count = spinner.getCount();
        switch (count) {
            case COUNT_ALL_ITEMS:
                type = PrivacyType.values()[position];
                break;
            case COUNT_WARD_PRIVATE:
                type = PrivacyType.values()[position + 1];
                break;
            case COUNT_PRIVATE_ONLY:
                type = PrivacyType.values()[position + 2];
                break;
            default:
                throw new IllegalStateException("Invalid PrivacyType Spinner count [" + count + "]");
        }

        return type;
    }

}

/*
 * Holds seven on/off filter flags and the time of their last change. Every setter and
 * clearAllFilters refresh that time, so a caller that saved a timestamp can ask
 * isNewFilterAvailable whether the filters changed since then. hasActiveFilters, getFilterCount
 * and getFilterText read the same flags, and all three skip the two single-brothers flags when the
 * assignment type is VT. getFilterText builds a summary from string resources, with one filter
 * group per line.
 */
package org.valnoria.ldstools.util;

import android.content.Context;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.domain.types.HtvtAssignmentType;

public class HtvtFilterUtil {
    /**
     * Goes before each filter text piece except the first, so the summary never starts with a
     * blank line.
     */
    private static final String LINE_FEED = "\n";

    private boolean assignedFilter;
    private boolean notAssignedFilter;
    private boolean newAndMovedInFilter;
    private boolean singleSistersEighteenToThirtyFilter;
    private boolean singleSistersThirtyAndOverFilter;
    private boolean singleBrothersEighteenToThirtyFilter;
    private boolean singleBrothersThirtyAndOverFilter;

    /**
     * Wall-clock milliseconds of the last change. It is set at construction, by every setter even
     * when the value is unchanged, and by clearAllFilters.
     */
    private long filterTimeStamp;

    public HtvtFilterUtil() {
        initialize();
    }

    /**
     * Shared by the constructor and clearAllFilters, so clearing also moves the timestamp forward
     * and counts as a change.
     */
    private void initialize() {
        assignedFilter = false;
        notAssignedFilter = false;
        newAndMovedInFilter = false;
        singleSistersEighteenToThirtyFilter = false;
        singleSistersThirtyAndOverFilter = false;
        singleBrothersEighteenToThirtyFilter = false;
        singleBrothersThirtyAndOverFilter = false;

        filterTimeStamp = System.currentTimeMillis();
    }

    public boolean isAssigned() {
        return assignedFilter;
    }

    public void setAssigned(boolean assignedFilter) {
        this.assignedFilter = assignedFilter;
        filterTimeStamp = System.currentTimeMillis();
    }

    public boolean isNotAssigned() {
        return notAssignedFilter;
    }

    public void setNotAssigned(boolean notAssignedFilter) {
        this.notAssignedFilter = notAssignedFilter;
        filterTimeStamp = System.currentTimeMillis();
    }

    public boolean isNewAndMovedIn() {
        return newAndMovedInFilter;
    }

    public void setNewAndMovedIn(boolean newAndMovedInFilter) {
        this.newAndMovedInFilter = newAndMovedInFilter;
        filterTimeStamp = System.currentTimeMillis();
    }

    public boolean isSingleSistersEighteenToThirty() {
        return singleSistersEighteenToThirtyFilter;
    }

    public void setSingleSistersEighteenToThirty(boolean singleSistersEighteenToThirtyFilter) {
        this.singleSistersEighteenToThirtyFilter = singleSistersEighteenToThirtyFilter;
        filterTimeStamp = System.currentTimeMillis();
    }

    public boolean isSingleSistersThirtyAndOver() {
        return singleSistersThirtyAndOverFilter;
    }

    public void setSingleSistersThirtyAndOver(boolean singleSistersThirtyAndOverFilter) {
        this.singleSistersThirtyAndOverFilter = singleSistersThirtyAndOverFilter;
        filterTimeStamp = System.currentTimeMillis();
    }

    public boolean isSingleBrothersEighteenToThirty() {
        return singleBrothersEighteenToThirtyFilter;
    }

    public void setSingleBrothersEighteenToThirty(boolean singleBrothersEighteenToThirtyFilter) {
        this.singleBrothersEighteenToThirtyFilter = singleBrothersEighteenToThirtyFilter;
        filterTimeStamp = System.currentTimeMillis();
    }

    public boolean isSingleBrothersThirtyAndOver() {
        return singleBrothersThirtyAndOverFilter;
    }

    public void setSingleBrothersThirtyAndOver(boolean singleBrothersThirtyAndOverFilter) {
        this.singleBrothersThirtyAndOverFilter = singleBrothersThirtyAndOverFilter;
        filterTimeStamp = System.currentTimeMillis();
    }

    /**
     * For VT the brothers flags are ignored. With only singleBrothersThirtyAndOver set, this
     * returns false for VT and true for any other type, including null, since null is not equal to
     * VT.
     */
    public boolean hasActiveFilters(HtvtAssignmentType assignmentType) {
        return assignedFilter
                || notAssignedFilter
                || newAndMovedInFilter
                || singleSistersEighteenToThirtyFilter
                || singleSistersThirtyAndOverFilter
                || (assignmentType != HtvtAssignmentType.VT
                && (singleBrothersEighteenToThirtyFilter || singleBrothersThirtyAndOverFilter));
    }

    /**
     * Follows the same VT rule as hasActiveFilters. For example, with assigned, sisters 18 to 30
     * and brothers 30 and over set, this returns 3 for a non-VT type and 2 for VT.
     */
    public int getFilterCount(HtvtAssignmentType assignmentType) {
        int count = 0;
        if (assignedFilter) count++;
        if (notAssignedFilter) count++;
        if (newAndMovedInFilter) count++;
        if (singleSistersEighteenToThirtyFilter) count++;
        if (singleSistersThirtyAndOverFilter) count++;
        if (assignmentType != HtvtAssignmentType.VT) {
            if (singleBrothersEighteenToThirtyFilter) count++;
            if (singleBrothersThirtyAndOverFilter) count++;
        }
        return count;
    }

    public void clearAllFilters() {
        initialize();
    }

    /**
     * Each helper returns an empty string when its flag is off. sb.length() > 0 is evaluated
     * before the append, so a line feed is added only when earlier text exists. For example, with
     * only newAndMovedIn and both sisters flags set, the result is the new-and-moved-in text, then
     * a line feed, then the sisters label, ": ", the 18 to 30 text, ", " and the 30 and over text.
     */
    public String getFilterText(Context context, HtvtAssignmentType assignmentType) {
        StringBuilder sb = new StringBuilder();
        sb.append(getAssignedFilterText(context, assignmentType, sb.length() > 0));
        sb.append(getNotAssignedFilterText(context, assignmentType, sb.length() > 0));
        sb.append(getNewAndMovedInFilterText(context, sb.length() > 0));
        sb.append(getSingleSistersFilterText(context, sb.length() > 0));
        sb.append(getSingleBrothersFilterText(context, assignmentType, sb.length() > 0));
        return sb.toString();
    }

    private String getSingleBrothersFilterText(Context context, HtvtAssignmentType assignmentType, boolean useLineFeed) {
        // Returns empty for VT or when neither brothers flag is set, which keeps the text
        // consistent with hasActiveFilters and getFilterCount.
        if (assignmentType == HtvtAssignmentType.VT || (!singleBrothersEighteenToThirtyFilter && !singleBrothersThirtyAndOverFilter)) return "";
        StringBuilder sb = new StringBuilder();
        if (useLineFeed) sb.append(LINE_FEED);
        sb.append(context.getString(R.string.htvt_single_brothers));
        sb.append(": ");
        if (singleBrothersEighteenToThirtyFilter) sb.append(context.getString(R.string.htvt_eighteen_thirty_years_old));
        if (singleBrothersThirtyAndOverFilter) {
            // The comma appears only when both age ranges are selected; a single range is shown
            // without a separator.
            if (singleBrothersEighteenToThirtyFilter) sb.append(", ");
            sb.append(context.getString(R.string.htvt_thirty_and_over));
        }
        return sb.toString();
    }

    private String getSingleSistersFilterText(Context context, boolean useLineFeed) {
        if (!singleSistersEighteenToThirtyFilter && !singleSistersThirtyAndOverFilter) return "";
        StringBuilder sb = new StringBuilder();
        if (useLineFeed) sb.append(LINE_FEED);
        sb.append(context.getString(R.string.htvt_single_sisters));
        sb.append(": ");
        if (singleSistersEighteenToThirtyFilter) sb.append(context.getString(R.string.htvt_eighteen_thirty_years_old));
        if (singleSistersThirtyAndOverFilter) {
            // Same comma rule as for brothers: ", " only when both sister age ranges are on.
            if (singleSistersEighteenToThirtyFilter) sb.append(", ");
            sb.append(context.getString(R.string.htvt_thirty_and_over));
        }
        return sb.toString();
    }

    private String getNewAndMovedInFilterText(Context context, boolean useLineFeed) {
        if (!newAndMovedInFilter) return "";
        return (useLineFeed ? LINE_FEED : "") + context.getString(R.string.htvt_new_and_moved_in);
    }

    private String getNotAssignedFilterText(Context context, HtvtAssignmentType assignmentType, boolean useLineFeed) {
        if (!notAssignedFilter) return "";
        // VT picks the visiting-teacher string; every other type, null included, picks the
        // home-teacher string.
        return (useLineFeed ? LINE_FEED : "") + context.getString(assignmentType == HtvtAssignmentType.VT ? R.string.vt_not_assigned_visiting_teachers : R.string.ht_not_assigned_home_teachers);
    }

    private String getAssignedFilterText(Context context, HtvtAssignmentType assignmentType, boolean useLineFeed) {
        if (!assignedFilter) return "";
        // Same choice of string as the not-assigned text: VT gets the visiting-teacher wording,
        // anything else the home-teacher wording.
        return (useLineFeed ? LINE_FEED : "") + context.getString(assignmentType == HtvtAssignmentType.VT ? R.string.vt_assigned_visiting_teachers : R.string.ht_assigned_home_teachers);
    }

    /**
     * The comparison is strict, so a timestamp taken in the same millisecond as the last change
     * reports nothing new. For example, a saved 1000 against a last change at 1005 gives true, and
     * a saved 1005 gives false.
     */
    public boolean isNewFilterAvailable(long timeStamp) {
        return timeStamp < filterTimeStamp;
    }
}

/*
 * Defines detailed recommend states, including expiring and recently expired ranges. Each is tied
 * at construction to an Android string resource id, which callers read through getStringResId and
 * resolve to a label.
 */
package org.valnoria.ldstools.domain.templerecommendstatusview;

import org.valnoria.ldstools.R;

public enum TempleRecommendDetailStatus {
    ACTIVE(R.string.temple_recommend_status_active),
    EXPIRED(R.string.temple_recommend_status_expired),
    LOST_OR_STOLEN(R.string.temple_recommend_status_lost_stolen),
    CANCELLED(R.string.temple_recommend_status_cancelled),
    EXPIRING_THIS_MONTH(R.string.temple_recommend_status_expiring_this_month),
    EXPIRING_NEXT_MONTH(R.string.temple_recommend_status_expiring_next_month),
    EXPIRED_LESS_THAN_1_MONTHS(R.string.temple_recommend_status_expired_1_month),
    EXPIRED_LESS_THAN_3_MONTHS(R.string.temple_recommend_status_expired_3_months);

    /**
     * Set once by the constructor; nothing in the enum changes it afterwards.
     */
    private int stringResId;

    TempleRecommendDetailStatus(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }
}

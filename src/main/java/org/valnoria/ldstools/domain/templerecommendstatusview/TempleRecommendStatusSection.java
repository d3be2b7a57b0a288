/*
 * Groups recommend states into display sections, each holding the string resource for its title,
 * and turns a numeric position back into a section.
 */
package org.valnoria.ldstools.domain.templerecommendstatusview;

import org.valnoria.ldstools.R;

public enum TempleRecommendStatusSection {
    ALL(R.string.all),
    ACTIVE(R.string.temple_recommend_status_active),
    EXPIRING(R.string.temple_recommend_status_expiring),
    EXPIRED(R.string.temple_recommend_status_expired),
    OTHER(R.string.temple_recommend_status_other);

    private int stringResId;

    TempleRecommendStatusSection(int stringResId) {
        this.stringResId = stringResId;
    }

    public int getStringResId() {
        return stringResId;
    }


    /**
     * Numbers 1 to 4 match the ordinals of ACTIVE through OTHER. 0 and every other value, such as
     * -1 or 5, yield ALL, so the method never returns null.
     */
    public static TempleRecommendStatusSection getSectionOrder(int order) {
        TempleRecommendStatusSection section;
        switch (order) {
            case 1:
                section = ACTIVE;
                break;
            case 2:
                section = EXPIRING;
                break;
            case 3:
                section = EXPIRED;
                break;
            case 4:
                section = OTHER;
                break;
            case 0:
            default:
                section = ALL;
        }

        return section;
    }
}

/*
 * Enumerates the temple recommend status sections, each tied to a string resource for its label.
 * ALL is declared first, so any ordering by ordinal puts it ahead of the specific statuses.
 */
package org.valnoria.ldstools.model.data.temple

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class TempleRecommendStatusSection(@StringRes val stringResId: Int) {
    ALL(R.string.all),
    ACTIVE(R.string.temple_recommend_status_active),
    EXPIRING(R.string.temple_recommend_status_expiring),
    EXPIRED(R.string.temple_recommend_status_expired),
    NEVER_ISSUED(R.string.temple_recommend_status_never_issued),
    UNORDAINED(R.string.temple_recommend_status_unordained),
    NOT_BAPTIZED(R.string.temple_recommend_status_not_baptized),
    /**
     * The entry is spelled CANCELED, but its resource name uses "cancelled".
     */
    CANCELED(R.string.temple_recommend_status_cancelled),
    LOST(R.string.temple_recommend_status_lost_stolen),
}

/*
 * Each constant's stringId is its label resource. Ordinals and the entries order follow
 * declaration order, so moving a constant changes both, while the sections pick their own subsets
 * of these filters.
 */
package org.valnoria.ldstools.core.data.covenantpath

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import org.valnoria.ldstools.R

/**
 * The general (multi-select) filters of the covenant path summaries; each section offers its own
 * subset, in the order its filter use case lists them.
 */
@Stable
enum class CovenantPathGeneralFilter(@StringRes val stringId: Int) {
    FRIEND_NOT_IDENTIFIED(R.string.friend_not_identified),
    MISSED_FOUR_SACRAMENT(R.string.missed_four_sacrament),
    UNORDAINIED_MALES(R.string.unordained_males),
    RECOMMEND_NOT_ISSUED(R.string.recommend_not_issued),
    OPTED_OUT(R.string.opted_out),
    HAS_BAPTISMAL_DATE(R.string.has_baptismal_date),
    NOT_HAD_LESSON_WITH_MEMBER(R.string.not_had_lesson_with_member),
    HELP_NEEDED(R.string.help_needed),
    HAS_NEXT_APPOINTMENT(R.string.has_next_appointment),
}

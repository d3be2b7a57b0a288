/*
 * Lists age filter choices, each pairing a string resource with an optional AgeGroup for matching.
 */
package org.valnoria.ldstools.core.data.templerecommend

import org.valroro.membertools.shared.sync.data.AgeGroup
import org.valnoria.ldstools.core.data.R

enum class TempleRecommendAgeFilter(val stringResId: Int, val type: AgeGroup?) {
    /**
     * ALL is the only entry whose type is null.
     */
    ALL(R.string.all, null),
    ADULT(R.string.adult, AgeGroup.ADULT),
    YOUTH(R.string.youth, AgeGroup.YOUTH),
    ;

    companion object
}

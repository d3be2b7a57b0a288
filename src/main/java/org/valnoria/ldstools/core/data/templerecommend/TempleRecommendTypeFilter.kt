/*
 * Lists temple recommend type filters, each pairing a display string resource with an optional
 * TempleRecommendType to match against.
 */
package org.valnoria.ldstools.core.data.templerecommend

import org.valroro.membertools.shared.data.templerecommend.TempleRecommendType
import org.valnoria.ldstools.core.data.R

enum class TempleRecommendTypeFilter(val stringResId: Int, val type: TempleRecommendType?) {
    /**
     * ALL is the only entry with a null type; the others each map to one TempleRecommendType.
     */
    ALL(R.string.all, null),
    LIMITED_USE(R.string.temple_recommend_type_limited_use, TempleRecommendType.LIMITED_USE),
    REGULAR(R.string.temple_recommend, TempleRecommendType.REGULAR),
    ;

    companion object
}

/*
 * Report filter choices, each pairing a label resource with the recommend type to match. ALL has a
 * null type, and YOUTH uses the same LIMITED_USE type as LIMITED_USE.
 */
package org.valnoria.ldstools.core.data.templerecommend

import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valnoria.ldstools.core.data.R

enum class TempleRecommendReportFilter(val nameResId: Int, val type: TempleRecommendType?) {
    ALL(R.string.all_recommends, null),
    LIMITED_USE(R.string.temple_recommend_type_limited_use, TempleRecommendType.LIMITED_USE),
    REGULAR(R.string.unit_stat_adults, TempleRecommendType.REGULAR),
    YOUTH(R.string.youth, TempleRecommendType.LIMITED_USE)
}

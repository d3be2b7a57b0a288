/*
 * Report filter choices, each pairing a display string resource with the TempleRecommendType it
 * selects.
 */
package org.valnoria.ldstools.model.templerecommend

import org.valnoria.ldstools.R
import org.valnoria.ldstools.model.data.TempleRecommendType

enum class TempleRecommendReportFilter(val nameResId: Int, val type: TempleRecommendType) {
    /**
     * ALL carries UNKNOWN as its type rather than a value of its own.
     */
    ALL(nameResId = R.string.temple_recommend_type_all, type = TempleRecommendType.UNKNOWN),
    REGULAR(nameResId = R.string.temple_recommend_type_regular, type = TempleRecommendType.REGULAR),
    LIMITED_USE(nameResId = R.string.temple_recommend_type_limited_use, type = TempleRecommendType.LIMITED_USE),
}

/*
 * Recommend kinds; every kind except LIMITED_USE uses the default generic label resource.
 */
package org.valnoria.ldstools.model.data

import org.valnoria.ldstools.R

enum class TempleRecommendType(val label: Int = R.string.temple_recommend) {
    UNKNOWN,
    REGULAR,
    LIMITED_USE(R.string.temple_recommend_limited_use),
    LIVING,
    NON_EXPIRING
}

/*
 * Missionary list categories, each holding the string resource id of its title.
 */
package org.valnoria.ldstools.domain.types

import org.valnoria.ldstools.R

enum class MissionaryType(val title: Int) {
    REFERRALS(R.string.referrals),
    ASSIGNED(R.string.assigned_missionaries),
    WARD(R.string.ward_missionaries),
    SERVING(R.string.serving_missionaries)
}

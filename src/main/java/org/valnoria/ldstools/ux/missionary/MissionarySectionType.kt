/*
 * Missionary list sections, each holding the string resource id of its heading.
 */
package org.valnoria.ldstools.ux.missionary

import org.valnoria.ldstools.R

enum class MissionarySectionType(val title: Int) {
    REFERRALS(R.string.referrals),
    ASSIGNED(R.string.assigned_missionaries),
    WARD(R.string.ward_missionaries),
    SERVING(R.string.serving_missionaries),
}

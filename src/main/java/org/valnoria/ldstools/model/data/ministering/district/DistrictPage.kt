/*
 * Lists the district tabs (all, not interviewed, interviewed), each tied to a string resource id
 * for its title.
 */
package org.valnoria.ldstools.model.data.ministering.district

import org.valnoria.ldstools.R

enum class DistrictPage(val pageTitle: Int) {
    ALL(R.string.ministering_companionships_all_count),
    NOT_INTERVIEWED(R.string.ministering_companionships_not_interviewed_count),
    INTERVIEWED(R.string.ministering_companionships_interviewed_count),
}

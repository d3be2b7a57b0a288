/*
 * Additional unit search modes, each paired with the drawable resource id of its icon.
 */
package org.valnoria.ldstools.domain.types

import org.valnoria.ldstools.R

enum class AdditionalUnitSearchType(val drawable: Int) {
    SEARCH(R.drawable.ic_search_24dp),
    STARRED(R.drawable.ic_star_black_24dp),
    RECENT(R.drawable.ic_history_white_24dp)
}

/*
 * Lists the three proxy search modes, each paired with the drawable resource used as its icon.
 */
package org.valnoria.ldstools.model.data.proxy

import androidx.annotation.DrawableRes
import org.valnoria.ldstools.R

enum class ProxySearchType(@DrawableRes val drawable: Int) {
    SEARCH (R.drawable.ic_search_24dp),
    STARRED(R.drawable.ic_star_24dp),
    RECENT (R.drawable.ic_history_white_24dp)
}

/*
 * Lists the recommend expiration states the detail screen can show, each tied to the string
 * resource id used as its label.
 */
package org.valnoria.ldstools.ux.temple.detail

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class RecommendExpiration(@param:StringRes val labelId: Int) {
    EXPIRED(R.string.temple_recommend_expired),
    EXPIRING_THIS_MONTH(R.string.temple_recommend_expiring_this_month),
    EXPIRING_NEXT_MONTH(R.string.temple_recommend_expiring_next_month),
}

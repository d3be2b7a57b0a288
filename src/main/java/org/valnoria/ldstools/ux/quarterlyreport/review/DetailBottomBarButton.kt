/*
 * Bottom bar button kinds, each holding the string resource used as its label.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

import androidx.annotation.StringRes
import org.valnoria.ldstools.R

enum class DetailBottomBarButton(@StringRes val textId: Int) {
    BACK(R.string.back),
    NEXT(R.string.next),
    DONE(R.string.done)
}

/*
 * Lists the recommend format choices used for filtering, each with the string resource id shown as
 * its label.
 */
package org.valnoria.ldstools.core.data.templerecommend

import org.valnoria.ldstools.core.data.R

enum class TempleRecommendFormatFilter(val stringResId: Int) {
    /**
     * ALL applies no format condition; PRINTED and MOBILE keep recommends of that format.
     */
    ALL(R.string.all),
    PRINTED(org.valnoria.ldstools.R.string.printed),
    MOBILE(R.string.mobile),
}

/*
 * Maps a pager index to the indicator index unchanged, one to one.
 */
package org.valnoria.ldstools.ux.quarterlyreport.review

internal object VerifiedPagerIndicatorIndex : (Int) -> Int {
    override fun invoke(index: Int) = index
}

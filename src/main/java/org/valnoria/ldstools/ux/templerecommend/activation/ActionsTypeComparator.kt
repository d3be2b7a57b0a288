/*
 * Orders recommend actions by their type alone; equal types compare as zero.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.ldstools.repo.temple.store.TempleRecommendAction

internal class ActionsTypeComparator<T : TempleRecommendAction> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(a.type, b.type)
}

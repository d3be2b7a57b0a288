/*
 * Looks up a member photo's key by index by applying the key function to items[index], and an
 * index out of range throws.
 */
package org.valnoria.ldstools.ux.organization

import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto

private class MembersItemKey(private val key: (DisplayIndividualPhoto) -> Any?, private val items: List<DisplayIndividualPhoto>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}

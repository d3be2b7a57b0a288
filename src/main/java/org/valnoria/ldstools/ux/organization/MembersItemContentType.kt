/*
 * Turns a per-photo content-type function into a lookup by index, and an index outside items
 * throws.
 */
package org.valnoria.ldstools.ux.organization

import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto

private class MembersItemContentType(private val contentType: (DisplayIndividualPhoto) -> Any?, private val items: List<DisplayIndividualPhoto>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

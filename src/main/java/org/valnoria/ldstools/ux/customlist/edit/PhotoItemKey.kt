/*
 * Keys each photo by its uuid and ignores the index, so a key stays the same when the item moves.
 */
package org.valnoria.ldstools.ux.customlist.edit

import org.valnoria.ldstools.model.repository.individual.DisplayIndividualPhoto

private object PhotoItemKey : (Int, DisplayIndividualPhoto) -> Any {
    override fun invoke(
        index: Int,
        item: DisplayIndividualPhoto,
    ): Any = item.uuid
}

/*
 * Defines a callback for a list of Missionary values that ignores the list and has no effect.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

private object DetailsPreviewMissionaryListNoOp : (List<Missionary>) -> Unit {
    override fun invoke(missionaryList: List<Missionary>) {}
}

/*
 * Defines a callback that accepts one Missionary, discards it and does no work.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

private object DetailsPreviewMissionaryNoOp : (Missionary) -> Unit {
    override fun invoke(missionary: Missionary) {}
}

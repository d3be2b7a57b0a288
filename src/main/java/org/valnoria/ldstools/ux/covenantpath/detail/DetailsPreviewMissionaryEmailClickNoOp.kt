/*
 * Fits a (List<Missionary>, Context) -> Unit email handler slot, visible only in this file.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import android.content.Context
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

/**
 * Discards the list and the context; calling it has no effect.
 */
private object DetailsPreviewMissionaryEmailClickNoOp : (List<Missionary>, Context) -> Unit {
    /**
     * Neither parameter is read, so an empty list is accepted like any other.
     */
    override fun invoke(missionaryList: List<Missionary>, missionaryContext: Context) {}
}

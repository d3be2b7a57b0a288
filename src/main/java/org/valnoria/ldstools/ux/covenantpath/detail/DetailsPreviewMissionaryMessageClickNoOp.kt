/*
 * Fits a (List<Missionary>, Context) -> Unit message handler slot, visible only in this file.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import android.content.Context
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

/**
 * Ignores both the missionary list and the context; it reads neither.
 */
private object DetailsPreviewMissionaryMessageClickNoOp : (List<Missionary>, Context) -> Unit {
    /**
     * Neither parameter is read, so an empty list is accepted like any other.
     */
    override fun invoke(missionaryList: List<Missionary>, missionaryContext: Context) {}
}

/*
 * Fits a (List<Missionary>, Context) -> Unit phone handler slot, visible only in this file.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import android.content.Context
import org.valnoria.ldstools.database.missionary.entities.missionary.Missionary

/**
 * Does nothing with its arguments; same shape as the other list-and-context no-ops.
 */
private object DetailsPreviewMissionaryPhoneClickNoOp : (List<Missionary>, Context) -> Unit {
    /**
     * The body is empty, so no intent starts and the Context is never touched.
     */
    override fun invoke(missionaryList: List<Missionary>, missionaryContext: Context) {}
}

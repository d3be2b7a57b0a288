/*
 * One shared object that is itself a function of a nullable covenant path summary and a context,
 * usable as a callback.
 */
package org.valnoria.ldstools.ux.covenantpath.summary

import android.content.Context
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathSummary

@Suppress("ktlint:standard:filename")
internal object TeachingListPreviewNotificationButtonClicked : (CovenantPathSummary?, Context) -> Unit {
    override fun invoke(
        summary: CovenantPathSummary?,
        context: Context,
    ) {
    }
}

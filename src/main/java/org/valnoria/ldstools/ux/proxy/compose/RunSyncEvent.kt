/*
 * Returns the sync Intent that InternalIntents builds for a Context, always passing true as the
 * second argument.
 */
package org.valnoria.ldstools.ux.proxy.compose

import android.content.Context
import android.content.Intent
import org.valnoria.ldstools.InternalIntents

object RunSyncEvent {
    operator fun invoke(context: Context): Intent = InternalIntents.getSyncIntent(context, true)
}

/*
 * Wraps the captured record in a composable lambda that returns its display name.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord

internal fun TitleNameContent(
    record: DisplayCovenantPathRecord,
): @Composable () -> String = {
        record.displayName
}

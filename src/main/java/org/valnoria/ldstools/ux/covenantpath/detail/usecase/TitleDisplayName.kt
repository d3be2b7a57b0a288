/*
 * Gives a record's display name as its title string, read straight from the record with no
 * formatting.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord

private class TitleDisplayName(
    private val record: DisplayCovenantPathRecord,
) {
    @Composable
    operator fun invoke(): String = record.displayName
}

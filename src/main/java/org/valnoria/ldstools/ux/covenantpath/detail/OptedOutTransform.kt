/*
 * Pulls the opt-out flag out of a record, yielding null if either level is missing.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecordPhoto

internal class OptedOutTransform {
    suspend operator fun invoke(record: DisplayCovenantPathRecordPhoto?): Boolean? = record?.record?.optedOut
}

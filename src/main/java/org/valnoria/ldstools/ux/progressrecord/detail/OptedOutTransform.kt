/*
 * Exposes a display record's opted-out flag unchanged, as a suspend step.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import org.valnoria.ldstools.model.db.member.covenantpath.record.DisplayCovenantPathRecord

internal suspend fun optedOutTransform(record: DisplayCovenantPathRecord) =
    record.optedOut

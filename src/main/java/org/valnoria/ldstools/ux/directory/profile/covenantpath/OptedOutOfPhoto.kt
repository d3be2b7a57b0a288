/*
 * Reads the photo's opt-out flag, giving null rather than a default when the photo or its record
 * is missing.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecordPhoto

internal suspend fun CovenantPathProfileDetailsUseCase.optedOutOfPhoto(
    photo: DisplayCovenantPathRecordPhoto?,
): Boolean? =
    photo?.record?.optedOut

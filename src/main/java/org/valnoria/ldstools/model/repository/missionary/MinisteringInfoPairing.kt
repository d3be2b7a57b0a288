/*
 * Pairs a possibly null member info with the photos flag, the shape ministeringFlatMapTransform
 * destructures.
 */
package org.valnoria.ldstools.model.repository.missionary

import org.valnoria.ldstools.database.member.covenantpath.record.MemberInfo

internal suspend fun pairInfoWithPhotosEnabled(
    info: MemberInfo?,
    photosEnabled: Boolean,
): Pair<MemberInfo?, Boolean> = info to photosEnabled

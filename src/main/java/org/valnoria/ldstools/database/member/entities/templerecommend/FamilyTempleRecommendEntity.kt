/*
 * Holds a temple recommend record: status, optional partial expiration date, type, mobile and
 * paper flags, and a proxy flag that defaults to false.
 */
package org.valnoria.ldstools.database.member.entities.templerecommend

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valroro.membertools.shared.sync.data.date.PartialDate

data class FamilyTempleRecommendEntity(
    var uuid: String = "",
    var status: TempleRecommendStatus,
    var expiration: PartialDate?,
    var type: TempleRecommendType,
    var mobile: Boolean,
    var paper: Boolean,
    var proxy: Boolean = false,
)

/*
 * Holds a temple recommend together with a unit number and a proxy flag that defaults to false;
 * status, type, expiration, mobile and paper have no defaults, so every construction must pass
 * them.
 */
package org.valnoria.ldstools.database.member.entities.templerecommend

import org.valroro.membertools.shared.sync.data.TempleRecommendStatus
import org.valroro.membertools.shared.sync.data.TempleRecommendType
import org.valroro.membertools.shared.sync.data.date.PartialDate

data class TempleRecommendEntity(
    var unitNumber: Long = 0,
    var uuid: String = "",
    var status: TempleRecommendStatus,
    var expiration: PartialDate?,
    var type: TempleRecommendType,
    var mobile: Boolean,
    var paper: Boolean,
    var proxy: Boolean = false,
)

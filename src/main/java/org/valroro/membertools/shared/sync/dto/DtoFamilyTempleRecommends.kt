/*
 * Pairs an optional digital temple recommend with an optional list of recommends.
 */
package org.valroro.membertools.shared.sync.dto

import kotlinx.serialization.Serializable

@Serializable
data class DtoFamilyTempleRecommends(
    val digital: DtoDigitalTempleRecommend?,
    val recommends: List<DtoTempleRecommend>?
) {
    companion object
}

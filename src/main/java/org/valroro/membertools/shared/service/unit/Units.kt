/*
 * Describes the /v5/units endpoints as Ktor type-safe resources, and each nested class takes Units
 * as its parent so that its path is appended to /v5/units.
 */
package org.valroro.membertools.shared.service.unit

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Resource("/v5/units")
@Serializable
object Units {
    @Resource("{unit}")
    @Serializable
    class Unit(val parent: Units = Units, val unit: Long)

    @Resource("{unit}/leader")
    @Serializable
    class UnitLeader(val parent: Units = Units, val unit: Long)

    /**
     * The empty path keeps /v5/units, and query, primary and proxy become query parameters.
     */
    @Resource("")
    @Serializable
    class SearchUnit(val parent: Units = Units, val query: String?, val primary: Boolean?, val proxy: Boolean?)
}

/*
 * Ktor type-safe resources for the tiles endpoints; Available nests under a default Tiles parent,
 * giving /v5/tiles/available.
 */
package org.valroro.membertools.shared.service.tiles

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/v5/tiles")
class Tiles {

    @Serializable
    @Resource("available")
    class Available(private val parent: Tiles = Tiles())
}

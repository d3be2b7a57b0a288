/*
 * Registry mapping version numbers to the set of tile types each version shows.
 */
package org.valnoria.ldstools.model.repository.home

import org.valroro.membertools.shared.sync.data.TileType

object TileVersions {

    private val versions = mapOf<Int, Set<TileType>>()

    @JvmStatic
    fun getTilesForVersion(version: Int) = versions[version]

    @JvmStatic
    fun latestVersion() = versions.keys.maxOrNull() ?: 0
}

/*
 * A missionary's directory entry, tied to a mission era and a partial opt-in date.
 */
package org.valnoria.ldstools.database.member.entities.directory

import org.valroro.membertools.shared.sync.data.date.PartialDate

data class DirectoryMissionary(
    override val uuid: String,
    override val displayName: String,
    override val sortName: String,
    val missionEraUuid: String,
    val missionName: String,
    val optedInDate: PartialDate,
) : DirectoryItem {
    /**
     * Starts at 0, and the private setter keeps other code from changing it.
     */
    override var unitNumber: Long = 0
        private set
    override val viewPhoto = true
    override var photoEnabled = false
    override var subText: List<String?> = listOf()
}

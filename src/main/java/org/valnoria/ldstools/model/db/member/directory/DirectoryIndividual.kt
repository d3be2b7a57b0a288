/*
 * Holds one row of the plain individual queries, carrying household and unit keys beside the
 * names. Its subtitle is the unit name, and its privacy comes from the household.
 */
package org.valnoria.ldstools.model.db.member.directory

import org.valnoria.ldstools.model.data.PrivacyLevel

data class DirectoryIndividual(
    override var uuid: String = "",
    var householdUuid: String = "",
    var individualId: Long = 0L,
    override var displayName: String = "",
    override var sortName: String = "",
    var unitNumber: Long = 0L,
    var unitName: String = "",
    override val masterPrivacy: PrivacyLevel,
) : DirectoryItem {

    override val subtitle
        get() = unitName
}

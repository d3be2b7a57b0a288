/*
 * Holds one row of the household directory query, mapped by column name. Its list subtitle is the
 * unit name.
 */
package org.valnoria.ldstools.model.db.member.directory

import org.valnoria.ldstools.model.data.PrivacyLevel

data class DirectoryHousehold(
    override var uuid: String = "",
    override var displayName: String = "",
    override var sortName: String = "",
    var unitName: String = "",
    override val masterPrivacy: PrivacyLevel,
) : DirectoryItem {

    override val subtitle
        get() = unitName
}

/*
 * Holds one person's directory entry with household, unit, optional contact and birthday fields,
 * plus display state that callers set after construction.
 */
package org.valnoria.ldstools.database.member.entities.directory

data class DirectoryIndividual2 constructor(
    override val uuid: String,
    val householdUuid: String,
    val individualId: Long,
    override val displayName: String,
    override val sortName: String,
    val familyName: String,
    override val unitNumber: Long,
    val unitName: String,
    val preferredName: String,
    val phones: String?,
    val emails: String?,
    val address: String?,
    val birthDay: Long?,
    val birthMonth: Long?,
    override val viewPhoto: Boolean,
) : DirectoryItem {
    /**
     * Starts false, so photoIndividualId yields "" until this is set true alongside viewPhoto;
     * with individualId 42 and both true it gives "42".
     */
    override var photoEnabled = false
    override var subText: List<String?> = listOf()
    var queryString = ""

    // Empty when the photo may not be shown
    val photoIndividualId: String
        get() = if (viewPhoto && photoEnabled) "$individualId" else ""
}

/*
 * Holds one missionary as a directory search result, whose subtitle lines depend on the current
 * search query. Assigning a new queryString rebuilds subText through processSubtitle, which reads
 * showMissionName at that moment. Set showMissionName before queryString, because changing it
 * alone leaves subText unchanged.
 */
package org.valnoria.ldstools.database.member.entities.directory

import org.valroro.membertools.shared.sync.data.date.PartialDate

data class DirectorySearchMissionary(
    override val uuid: String,
    override val displayName: String,
    override val sortName: String,
    val missionEraUuid: String,
    val missionName: String,
    val preferredName: String,
    val optedInDate: PartialDate,
    val emails: String?,
    val phones: String?,
) : DirectoryItem {
    override val viewPhoto: Boolean = true

    override var photoEnabled: Boolean = false

    var showMissionName: Boolean = false

    override var unitNumber: Long = 0

    override var subText: List<String> = listOf()
        private set

    /**
     * Recomputes only when the value differs, so assigning "" to a fresh instance leaves subText
     * empty.
     */
    var queryString: String = ""
        set(value) {
            if (field != value) {
                field = value
                processSubtitle()
            }
        }

    // Shows the first phone (or else email) matching the query, then the mission name if enabled
    private fun processSubtitle() {
        val text = mutableListOf<String>()

        phones?.let {
            // Matching is case-insensitive on the whole comma-joined string first. For phones
            // "555-1234,555-9876" and query "9876", "555-9876" is added. A query spanning a comma
            // matches no single entry, so an empty string is added.
            if (it.contains(queryString, true)) {
                text.add(it.split(",").firstOrNull { phone -> phone.contains(queryString, true) }.orEmpty())
            }
            else {
                emails?.let { emails ->
                    if (emails.contains(queryString, true)) {
                        text.add(
                            emails.split(",").firstOrNull { email -> email.contains(queryString, true) }
                                .orEmpty()
                        )
                    }
                }
            }
        } ?: emails?.let {
            if (it.contains(queryString, true)) {
                text.add(it.split(",").firstOrNull { email -> email.contains(queryString, true) }.orEmpty())
            }
        }

        if (showMissionName) text.add(missionName)

        subText = text
    }
}

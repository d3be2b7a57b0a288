/*
 * Holds one person's directory search result and picks a one-line subtitle showing which field
 * matched the search. Assigning queryString recomputes subText, and photoIndividualId exposes the
 * id only when viewPhoto and photoEnabled are both true.
 */
package org.valnoria.ldstools.database.member.entities.directory

data class DirectorySearchIndividual(
    override var uuid: String = "",
    var householdUuid: String = "",
    var individualId: Long = 0,
    override var displayName: String = "",
    override var sortName: String = "",
    var familyName: String = "",
    override var unitNumber: Long = 0,
    var unitName: String = "",
    var preferredName: String = "",
    var address: String? = null,
    override val viewPhoto: Boolean,
    var birthDay: Long? = null,
    var birthMonth: Long? = null,

    val phones: String? = null,
    val emails: String? = null
) : DirectoryItem {

    /**
     * True when a photo should be displayed
     * or false if a placeholder should be displayed
     */
    override var photoEnabled: Boolean = false

    /**
     * Starts as the raw unit name and changes only once queryString is assigned a different value.
     */
    override var subText: List<String> = listOf(unitName)
        private set

    var queryString: String = ""
        set(value) {
            // An unchanged query skips re-splitting the phone and email lists; the initial empty
            // value never triggers processing.
            if (field != value) {
                field = value
                processSubtitle()
            }
        }

    val photoIndividualId: String
        get() {
            return if (viewPhoto && photoEnabled) individualId.toString() else ""
        }

    // Shows the phone, email or address that matches the query, otherwise the unit name
    private fun processSubtitle() {

        // Checks run in order, so query "555" with phones "555-1234,555-9999" yields "555-1234"
        // unless preferredName also contains it.
        val content = if (queryString.isBlank() || preferredName.contains(queryString, ignoreCase = true)) {
            DirectoryIndividual.formatUnitName(unitName)
        } else if (phones != null && phones.contains(queryString, ignoreCase = true)) {
            phones.split(",").firstOrNull { it.contains(queryString, ignoreCase = true) } ?: ""
        } else if (emails != null && emails.contains(queryString, ignoreCase = true)) {
            emails.split(",").firstOrNull { it.contains(queryString, ignoreCase = true) } ?: ""
        } else if (address != null && address!!.contains(queryString, ignoreCase = true)) {
            address ?: ""
        } else DirectoryIndividual.formatUnitName(unitName)

        // An empty result leaves subText as an empty list rather than holding "".
        subText = listOf(content).filter { it.isNotEmpty() }
    }

}

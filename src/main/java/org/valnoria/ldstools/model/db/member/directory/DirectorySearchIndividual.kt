/*
 * Holds one person entry for directory search results and picks a subtitle that shows which
 * contact field matched the current query. Setting queryString recomputes subtitle through
 * processSubtitle. Until then, subtitle is the unit name captured at construction.
 */
package org.valnoria.ldstools.model.db.member.directory

import org.valnoria.ldstools.model.data.PrivacyLevel

data class DirectorySearchIndividual(
    override var uuid: String = "",
    var householdUuid: String = "",
    var individualId: Long = 0L,
    override var displayName: String = "",
    override var sortName: String = "",
    var unitNumber: Long = 0L,
    var unitName: String = "",
    var preferredName: String = "",
    var phone: String? = null,
    var phoneLookup: String? = null,
    var householdPhone: String? = null,
    var householdPhoneLookup: String? = null,
    var email: String? = null,
    var householdEmail: String? = null,
    var address: String? = null,
    override val masterPrivacy: PrivacyLevel,
) : DirectoryItem {

    /**
     * This is set from unitName only at construction, so a later change to unitName shows up only
     * after queryString changes.
     */
    override var subtitle: String = unitName
        private set

    var queryString = ""
        set(value) {
            // Setting the same query again skips recomputing the subtitle.
            if (field != value) {
                field = value
                processSubtitle()
            }
        }

    // Shows the field that matched the query, falling back to the unit name
    private fun processSubtitle() {
        // The checks run in order, so the first match wins, and a preferredName match keeps
        // unitName. Phones are matched on their lookup field but shown as the display field. If
        // that display field is null, the elvis falls back to unitName.
        subtitle = when {
            queryString.isBlank() -> unitName
            preferredName.contains(queryString, true) -> unitName
            phoneLookup?.contains(queryString, true) == true -> phone
            householdPhoneLookup?.contains(queryString, true) == true -> householdPhone
            email?.contains(queryString, true) == true -> email
            householdEmail?.contains(queryString, true) == true -> householdEmail
            address?.contains(queryString, true) == true -> address
            else -> unitName
        } ?: unitName
    }
}

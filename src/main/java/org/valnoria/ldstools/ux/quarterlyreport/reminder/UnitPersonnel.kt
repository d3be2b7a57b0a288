/*
 * One selectable person row; the derived flags show whether a phone, an email or either is
 * available.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder

data class UnitPersonnel(
    val uuid: String,
    val name: String,
    val position: String,
    val emails: List<String>,
    val phoneNumbers: List<String>,
    val unitNumber: Long,
    val unitName: String,
    val checked: Boolean,
) : UiModel {
    val hasEmail = emails.isNotEmpty()
    val hasPhone = phoneNumbers.isNotEmpty()
    val hasContactInfo = hasEmail || hasPhone
}

/*
 * Bundles phone and email entries with an edit flag and an edit callback.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

class ContactInfoUiModel(
    val phones: List<PhoneUiModel>,
    val emails: List<EmailUiModel>,
    val canEdit: Boolean,
    val onEditClick: () -> Unit,
) {
    /**
     * Returns null only when both lists are empty and editing is off.
     */
    fun nullIfEmpty(): ContactInfoUiModel? = if (phones.isEmpty() && emails.isEmpty() && !canEdit) null else this
}

/*
 * Holds the phone and email lists for a returned missionary's contact section, and collapses to
 * null when both lists are empty.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valnoria.ldstools.ux.directory.profile.contact.EmailUiModel
import org.valnoria.ldstools.ux.directory.profile.contact.PhoneUiModel

class MissionaryContactInfoUiModel(
    val phones: List<PhoneUiModel>,
    val emails: List<EmailUiModel>,
) {
    fun nullIfEmpty() = if (phones.isEmpty() && emails.isEmpty()) null else this
}

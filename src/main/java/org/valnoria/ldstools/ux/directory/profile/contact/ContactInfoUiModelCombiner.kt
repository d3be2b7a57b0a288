/*
 * Acts as the transform passed to combine, folding the latest phone and email lists into one
 * ContactInfoUiModel.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.mobile.navigation.NavRoute

internal class ContactInfoUiModelCombiner(
    private val proxyEdit: Boolean,
    private val individual: Individual,
    private val navigate: (NavRoute) -> Unit
) : suspend (List<PhoneUiModel>, List<EmailUiModel>) -> ContactInfoUiModel? {
    override suspend operator fun invoke(
        phones: List<PhoneUiModel>,
        emails: List<EmailUiModel>
    ): ContactInfoUiModel? =
        ContactInfoUiModel(phones, emails, proxyEdit && individual.editContact, OpenEditProfileAction(navigate, individual)).nullIfEmpty()
}

/*
 * Turns an individual's email list into UI models for the contact section, skipping blank
 * addresses. Each model carries two actions: one reports an email contact event, and one opens
 * that email's menu by passing its menu id to showMenu. A menu state is built only for the email
 * whose id equals the current menuId. Dismissing that menu calls showMenu with null, so the next
 * mapping builds no menu state.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.ldstools.model.data.contact.EmailEvent
import org.valnoria.ldstools.model.data.email.isPrivate
import org.valnoria.ldstools.repo.member.email.Email

/**
 * menuId is fixed when the mapper is built, so a different open menu needs a new mapper. Null
 * means no menu is open, and then no email gets a menu state.
 */
class IndividualEmailsMapper(
    private val menuId: MenuId?,
    private val useCase: IndividualContactUseCase,
    private val individual: Individual,
    private val sendContactEvent: (ContactEvent) -> Unit,
    private val copy: (Context, String) -> Unit,
    private val share: (Context, String, String) -> Unit,
    private val showMenu: (MenuId?) -> Unit,
) {
    /**
     * Models keep the input order. Two entries with the same address each get a model, and both
     * would get a menu state when the id matches.
     */
    operator fun invoke(emails: List<Email>): List<EmailUiModel> =
        buildList {
            // Blank or whitespace-only addresses are dropped, so an empty list or one with only
            // blank entries maps to an empty list.
            emails
                .filter { it.email.isNotBlank() }
                .forEach { email ->
                    val isPrivate = email.isPrivate()

                    // The menu state is only built while the email menu is the one shown
                    val menuState = when (menuId) {
                        // Only the email whose address matches the shown menu id gets a menu
                        // state; every other email gets none.
                        MenuId(ContactType.INDIVIDUAL_EMAIL, email.email) -> useCase.getEmailContactMenuUiState(
                            individual.preferredName,
                            email.email,
                            isPrivate,
                            sendContactEvent,
                            copy,
                            share,
                            { showMenu(null) }
                        )

                        else -> null
                    }

                    // The first lambda sends an EmailEvent tagged with the member source. The
                    // second passes this email's id to showMenu, so a mapping built with that id
                    // gives this email its menu state.
                    add(
                        EmailUiModel(
                            email.email,
                            isPrivate,
                            menuState,
                            { sendContactEvent(EmailEvent(email.email, Analytics.Email.Source.MEMBER_VC, useCase.emailUtil)) },
                            { showMenu(MenuId(ContactType.INDIVIDUAL_EMAIL, email.email)) }
                        )
                    )
                }
        }
}

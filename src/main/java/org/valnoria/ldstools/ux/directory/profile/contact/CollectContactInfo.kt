/*
 * Streams contact-info UI models for one individual into the caller's flow collector, merging the
 * use case's phone and email flows through ContactInfoUiModelCombiner.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import org.valnoria.ldstools.model.data.contact.ContactEvent
import org.valnoria.mobile.navigation.NavRoute

context(collector: FlowCollector<ContactInfoUiModel?>)
internal suspend fun collectContactInfo(
    useCase: IndividualContactUseCase,
    holder: IndividualContactUseCase.ContactInfoHolder,
    sendContactEvent: (ContactEvent) -> Unit,
    showMenu: (MenuId?) -> Unit,
    sharePhone: (Context, String, String) -> Unit,
    copy: (Context, String) -> Unit,
    shareEmail: (Context, String, String) -> Unit,
    navigate: (NavRoute) -> Unit,
) {
    val (individual, household, proxyEdit, id) = holder

    // If individual or household is null, emitAll gets an empty flow and returns without emitting;
    // household is only null-checked, never passed on.
    val internalFlow = individual?.let { individual ->
        household?.let {
            // combine emits once both lists have arrived, then again on each later change to
            // either.
            combine(
                useCase.getPhones(individual, id, sendContactEvent, showMenu, sharePhone, copy),
                useCase.getEmails(individual, id, sendContactEvent, showMenu, shareEmail, copy),
                ContactInfoUiModelCombiner(proxyEdit, individual, navigate)
            )
        } ?: emptyFlow()
    } ?: emptyFlow()
    collector.emitAll(internalFlow)
}

/*
 * Builds a privacy screen's state from the current user, a config link and an optional target
 * individual's uuid. The on-behalf name flow follows the repository's current user and switches to
 * a name lookup only when the target differs from that user. Acknowledging outside a pager
 * schedules an onboarding worker in the caller's scope. Link clicks become view intents handed to
 * navigate.
 */
package org.valnoria.ldstools.ux.onboarding.visibility

import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.member.individual.Individual
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.util.OnboardingUtil
import org.valnoria.mobile.ext.stateInDefault

class PrivacyUseCase @Inject constructor(
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
    private val individualRepository: IndividualRepository,
    private val onboardingUtil: OnboardingUtil,
) {

    operator fun invoke(
        coroutineScope: CoroutineScope,
        individualUuid: String?,
        isPartOfPager: Boolean,
        navigate: (Intent) -> Unit,
    ): PrivacyUiState {

        val currentUserFlow = individualRepository.getCurrentUserFlow()

        // Display name of the targeted individual, only when it is someone other than the current user
        val inBehalfOfFlow = if (!individualUuid.isNullOrEmpty()) {
            // flatMapLatest cancels the previous name lookup whenever the current user changes, so
            // the lookup uses the latest user's unit number.
            currentUserFlow.flatMapLatest { currentUser ->
                if (currentUser == null || currentUser.uuid == individualUuid) {
                    flowOf(null)
                } else {
                    individualRepository.findDisplayNameByUuidFlow(individualUuid, currentUser.unitNumber)
                }
            }
        } else {
            flowOf(null)
        }.stateInDefault(coroutineScope, null)

        return PrivacyUiState(
            moroniLink = toolsConfig.moroniSixUrl,
            isPartOfPager = isPartOfPager,
            inBehalfOfFlow = inBehalfOfFlow,
            onAcknowledgeClicked = {
                if (!isPartOfPager) {
                    acknowledgeForIndividual(coroutineScope, currentUserFlow, individualUuid)
                }
            },
            onDeepLinkClicked = { url ->
                val intent = externalIntents.createViewIntent(Uri.parse(url))
                navigate(intent)
            }
        )
    }

    /**
     * Runs asynchronously; the result is only the worker being scheduled, nothing is returned to
     * the screen.
     */
    private fun acknowledgeForIndividual(
        coroutineScope: CoroutineScope,
        currentUserFlow: Flow<Individual?>,
        individualUuid: String?,
    ) {
        coroutineScope.launch {
            currentUserFlow.collectLatest { currentUser ->
                currentUser ?: return@collectLatest
                onboardingUtil.scheduleVisibilityOnboardingWorker(
                    userUuid = currentUser.uuid,
                    uuid = individualUuid ?: currentUser.uuid,
                    name = currentUser.officialName,
                )
            }
        }
    }
}

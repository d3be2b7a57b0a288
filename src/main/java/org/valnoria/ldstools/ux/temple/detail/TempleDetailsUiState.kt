/*
 * Groups everything a screen needs into one immutable holder: read-only state streams for each
 * part of the content, plus callbacks through which the screen reports user actions back to
 * whatever built the holder. Readers collect each flow on its own, so sections update
 * independently.
 */
package org.valnoria.ldstools.ux.temple.detail

import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.date.PartialDate
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.data.EmptyStateMode
import org.valnoria.ldstools.database.temple.entities.milestone.TempleMilestone
import org.valnoria.ldstools.model.data.contact.ContactEvent

/**
 * Being a data class, copy() can replace a single flow or callback while keeping the rest. Several
 * flows are nullable, so readers must handle a null current value.
 */
data class TempleDetailsUiState(
    val loadingFlow: StateFlow<Boolean>,
    val emptyScreenFlow: StateFlow<EmptyStateMode>,
    val imageRefFlow: StateFlow<Any?>,
    val nameFlow: StateFlow<String>,
    val statusFlow: StateFlow<TempleUiStatus?>,
    val contactFlow: StateFlow<TempleContact?>,
    val recommendInfoFlow: StateFlow<RecommendInfo?>,
    val featuresFlow: StateFlow<TempleFeatures>,
    val servicesFlow: StateFlow<TempleServices?>,
    val closuresFlow: StateFlow<Closures?>,
    val milestonesFlow: StateFlow<List<TempleMilestone>>,
    val promptRecommendReminderFlow: StateFlow<Boolean>,
    val eventsFlow: EventsStateFlow<ContactEvent>,
    val hasDataConnectionFlow: StateFlow<Boolean>,
    val deepLinkOrdinancesReadyFlow: StateFlow<DeepLinkOrdinancesReadyEvent?>,
    val onRecommendReminderPromptDismissed: (Boolean?) -> Unit,
    val onRefresh: () -> Unit,
    val resetSelectedUnit: () -> Unit,
    val resetDeepLinkOrdinancesReady: (DeepLinkOrdinancesReadyEvent?) -> Unit,
    val showTempleDedication: (PartialDate?) -> Unit,
)

package org.valnoria.ldstools.ux.syncresult

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.model.sync2.GetPotentialFilesFeaturesUseCase
import org.valnoria.mobile.ext.stateInDefault

class GetSyncResultsUseCase @Inject constructor(
    private val syncRepository: SyncRepository,
    private val unitRepository: UnitRepository,
    private val getPotentialFilesFeaturesUseCase: GetPotentialFilesFeaturesUseCase,
) {

    operator fun invoke(coroutineScope: CoroutineScope, proxy: Boolean): SyncResultUiState {
        // Recomputed whenever any of the four proxy-filtered flows emits. A feature may show up in
        // more than one result list when its units differ in outcome.
        val dataState = combine(
            syncRepository.getFileFailuresByProxyFlow(proxy),
            syncRepository.getFeatureFailuresByProxyFlow(proxy),
            syncRepository.getSyncStateByProxyFlow(proxy),
            syncRepository.getFileSyncStateByProxyFlow(proxy)
        ) { fileFailures, featureFailures, syncStates, fileSyncStates ->
            val failedFeatures = mutableMapOf<FeatureType, List<Long>>()
            val successfulFeatures = mutableMapOf<FeatureType, List<Long>>()
            val completeFeatures = mutableListOf<Feature>()
            val partialFeatures = mutableListOf<Feature>()
            val unavailableFeatures = mutableListOf<Feature>()

            featureFailures.groupBy { it.feature }.forEach { (feature, items) ->
                failedFeatures[feature] = items.map { it.unitNumber }
            }
            // File failures are written after feature failures, so when both report the same
            // feature, the file-failure unit list replaces the feature-failure list instead of
            // merging with it.
            fileFailures.groupBy { it.feature }.forEach { (feature, items) ->
                failedFeatures[feature] = items.map { it.unitNumber }
            }
            // Sync states with a null feature, or a name that matches no FeatureType constant, are
            // skipped rather than failing the whole flow.
            syncStates.groupBy { it.feature }.forEach { (feature, items) ->
                feature?.let {
                    val featureType = try {
                        FeatureType.valueOf(feature)
                    } catch (_: Exception) {
                        null
                    }
                    if (featureType != null) {
                        successfulFeatures[featureType] = items.map { it.unitNumber }
                    }
                }
            }
            // As with failures, a file sync state for a feature already present in sync states
            // replaces that feature's successful unit list.
            fileSyncStates.groupBy { it.feature }.forEach { (feature, items) ->
                feature?.let {
                    val featureType = try {
                        FeatureType.valueOf(feature)
                    } catch (_: Exception) {
                        null
                    }
                    if (featureType != null) {
                        successfulFeatures[featureType] = items.map { it.unitNumber }
                    }
                }
            }

            // Calculate complete, partial and unavailable features
            successfulFeatures.forEach { (feature, unitNumbers) ->
                if (!failedFeatures.containsKey(feature)) {
                    // With no failure recorded, the feature is complete and carries no unit names.
                    completeFeatures.add(Feature(feature, feature.getTitle(), emptyList()))
                } else {
                    val failedUnitNumbers = failedFeatures[feature] ?: emptyList()
                    val unitNumbersThatFailed = unitNumbers.filter { it in failedUnitNumbers }
                    val unitNumbersThatSucceeded = unitNumbers.filter { it !in failedUnitNumbers }
                    // Units that failed but never appear among the successes are listed as
                    // unavailable. For example, successes [1, 2] and failures [2, 3] give partial
                    // [2], complete [1] and unavailable [3].
                    val unitNumbersThatAreUnavailable = failedUnitNumbers.filter { it !in unitNumbers }

                    if (unitNumbersThatFailed.isNotEmpty()) {
                        partialFeatures.add(
                            Feature(
                                feature,
                                feature.getTitle(),
                                unitNumbersThatFailed.mapNotNull { unitRepository.getUnitName(it) })
                        )
                    }
                    if (unitNumbersThatSucceeded.isNotEmpty()) {
                        completeFeatures.add(
                            Feature(
                                feature,
                                feature.getTitle(),
                                unitNumbersThatSucceeded.mapNotNull { unitRepository.getUnitName(it) })
                        )
                    }
                    if (unitNumbersThatAreUnavailable.isNotEmpty()) {
                        unavailableFeatures.add(
                            Feature(
                                feature,
                                feature.getTitle(),
                                unitNumbersThatAreUnavailable.mapNotNull { unitRepository.getUnitName(it) })
                        )
                    }
                }
            }

            // Add failed features that are unavailable
            failedFeatures.forEach { (feature, _) ->
                if (!successfulFeatures.containsKey(feature)) {
                    // A feature that only failed is unavailable as a whole, with no unit names.
                    unavailableFeatures.add(Feature(feature, feature.getTitle(), emptyList()))
                }
            }

            // This runs last, after both maps are final, because it relies on them to find
            // potential features that neither succeeded nor failed.
            handleFileFailure(proxy, successfulFeatures, failedFeatures) { feature ->
                unavailableFeatures.add(feature)
            }

            SyncDataState(
                completeFeatures,
                partialFeatures,
                unavailableFeatures,
            )
        }.stateInDefault(coroutineScope, null)

        return SyncResultUiState(dataState)
    }

    private suspend fun handleFileFailure(
        proxy: Boolean,
        successfulFeatures: Map<FeatureType, List<Long>>,
        failedFeatures: Map<FeatureType, List<Long>>,
        addUnavailableFeature: (Feature) -> Unit,
    ) {
        val potentialFiles = getPotentialFilesFeaturesUseCase(proxy)

        // These features are added to the unavailable list after the features that did fail.
        potentialFiles.forEach { feature ->
            // a potential feature that neither succeeded nor failed is unavailable
            if (!successfulFeatures.containsKey(feature) && !failedFeatures.containsKey(feature)) {
                addUnavailableFeature(Feature(feature, feature.getTitle(), emptyList()))
            }
        }
    }
}

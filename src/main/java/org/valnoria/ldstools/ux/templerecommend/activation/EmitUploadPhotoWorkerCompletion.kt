/*
 * Streams whether the selected individual's photo upload has just finished. The household UUID is
 * looked up, then the unique upload work for that household, individual and individual photo type
 * is watched, and each work-info list is judged against the first non-empty one.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import androidx.work.WorkInfo
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.work.photo.UploadPhotoWorker

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun GetRecommendActivationDetailUiStateUseCase.emitUploadPhotoWorkerCompletion(
    collector: FlowCollector<Boolean?>,
    recommendSelection: RecommendSelection?,
) {
    // Baseline held by the mapLatest lambda; it stays empty until a non-empty list arrives, so the
    // first non-empty list becomes the baseline.
    var initialWorkInfoList = emptyList<WorkInfo>()
    val householdIdFlow = when (recommendSelection) {
        // The household lookup in the else branch runs once, when this flow is built, not on each
        // collection.
        null -> flowOf(null)
        else -> flowOf(
            individualRepository.getHouseholdUuidByIndividualUuid(
                unitNumber = recommendSelection.unitNumber.value,
                individualUuid = recommendSelection.individualUuid.value
            )
        )
    }

    householdIdFlow
        .flatMapLatest { householdUuid ->
            when (recommendSelection) {
                // With no selection or no household there is no upload to watch, so false is
                // emitted.
                null -> flowOf(false)
                else -> when (householdUuid) {
                    null -> flowOf(false)
                    else -> workScheduler.workManager
                        .getWorkInfosForUniqueWorkFlow(
                            UploadPhotoWorker.getUniqueName(
                                householdUuid = householdUuid,
                                individualUuid = recommendSelection.individualUuid.value,
                                photoType = PhotoType.INDIVIDUAL
                            )
                        )
                        .mapLatest { workInfoList ->
                            // The first list seen is the baseline; completion is reported only once it changes
                            if (initialWorkInfoList.isEmpty()) {
                                initialWorkInfoList = workInfoList
                            }
                            // Example: baseline [RUNNING], then [SUCCEEDED] gives true; a baseline
                            // already [SUCCEEDED] never differs from itself, so the result stays
                            // false.
                            workInfoList.isNotEmpty() && workInfoList != initialWorkInfoList && workInfoList.all { it.state.isFinished }
                        }
                }
            }
        }
        .let { collector.emitAll(it) }
}

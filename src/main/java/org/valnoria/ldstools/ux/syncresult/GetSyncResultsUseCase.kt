/*
 * Turns the sync records for one proxy flag into a UI state that sorts features into complete,
 * partial and unavailable groups. invoke combines four repository flows of feature and file
 * failures and sync states. On each emission it builds a failure map and a success map, both keyed
 * by FeatureType and holding unit numbers, and compares them per feature. handleFileFailure runs
 * last and marks as unavailable any potential feature missing from both maps. getTitle supplies
 * each Feature's title resource, and unit numbers become names through the unit repository.
 */
package org.valnoria.ldstools.ux.syncresult

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.sync.SyncRepository
import org.valnoria.ldstools.model.sync2.GetPotentialFilesFeaturesUseCase
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.ldstools.R

/**
 * Holds no state of its own; each invoke call builds a new flow pipeline bound to the scope passed
 * in.
 */
class GetSyncResultsUseCase @Inject constructor(
    private val syncRepository: SyncRepository,
    private val unitRepository: UnitRepository,
    private val getPotentialFilesFeaturesUseCase: GetPotentialFilesFeaturesUseCase,
) {

    /**
     * proxy is passed unchanged to every repository query and to the potential-files use case, so
     * proxy and non-proxy results come from separate calls.
     */
    operator fun invoke(coroutineScope: CoroutineScope, proxy: Boolean): SyncResultUiState {
        // combine emits only once all four flows have emitted, and any later emission from one of
        // them rebuilds every map and list below from scratch.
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

            // Failures are grouped per feature into the unit numbers that failed. The file-failure
            // pass below assigns rather than merges, so a feature present in both sources keeps
            // only its file-failure units.
            featureFailures.groupBy { it.feature }.forEach { (feature, items) ->
                failedFeatures[feature] = items.map { it.unitNumber }
            }
            fileFailures.groupBy { it.feature }.forEach { (feature, items) ->
                failedFeatures[feature] = items.map { it.unitNumber }
            }
            // Sync states carry the feature as a nullable name. Null names and names that are not
            // a FeatureType constant, where valueOf throws, are dropped.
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
            // As with failures, this pass overwrites a feature's unit list from the pass above
            // rather than adding to it.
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
                    // A feature with no recorded failure counts as complete, with an empty
                    // unit-name list.
                    completeFeatures.add(Feature(feature, feature.getTitle(), emptyList()))
                } else {
                    // Example: succeeded units [1, 2] and failed units [2, 3] give
                    // failed-and-succeeded [2], succeeded-only [1] and failed-only [3].
                    val failedUnitNumbers = failedFeatures[feature] ?: emptyList()
                    val unitNumbersThatFailed = unitNumbers.filter { it in failedUnitNumbers }
                    val unitNumbersThatSucceeded = unitNumbers.filter { it !in failedUnitNumbers }
                    val unitNumbersThatAreUnavailable = failedUnitNumbers.filter { it !in unitNumbers }

                    // Units present in both lists make the feature partial, so one feature can end
                    // up in all three result lists, each with its own units. Units whose name
                    // lookup returns null are dropped, so a name list may be shorter than its unit
                    // numbers.
                    if (unitNumbersThatFailed.isNotEmpty()) {
                        partialFeatures.add(
                            Feature(
                                feature,
                                feature.getTitle(),
                                unitNumbersThatFailed.mapNotNull { unitRepository.getUnitName(it) })
                        )
                    }
                    // Units that only succeeded go to the complete list, this time with their
                    // names.
                    if (unitNumbersThatSucceeded.isNotEmpty()) {
                        completeFeatures.add(
                            Feature(
                                feature,
                                feature.getTitle(),
                                unitNumbersThatSucceeded.mapNotNull { unitRepository.getUnitName(it) })
                        )
                    }
                    // Units that only failed have no success entry for this feature, so they are
                    // listed as unavailable.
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
                    // A feature that failed and never succeeded is unavailable as a whole, with no
                    // unit names.
                    unavailableFeatures.add(Feature(feature, feature.getTitle(), emptyList()))
                }
            }

            // Must run after both maps are filled, since it checks membership in each. Its
            // callback appends to the same unavailable list, after the entries added above.
            handleFileFailure(proxy, successfulFeatures, failedFeatures) { feature ->
                unavailableFeatures.add(feature)
            }

            // mutableMapOf keeps insertion order, so each list follows the order in which features
            // first appeared in the source flows.
            SyncDataState(
                completeFeatures,
                partialFeatures,
                unavailableFeatures,
            )
        }.stateInDefault(coroutineScope, null)

        return SyncResultUiState(dataState)
    }

    /**
     * Suspends while it asks for the features that could have been synced for this proxy flag. It
     * only reads the two maps and reports through addUnavailableFeature, leaving the result list
     * owned by the caller.
     */
    private suspend fun handleFileFailure(
        proxy: Boolean,
        successfulFeatures: Map<FeatureType, List<Long>>,
        failedFeatures: Map<FeatureType, List<Long>>,
        addUnavailableFeature: (Feature) -> Unit,
    ) {
        val potentialFiles = getPotentialFilesFeaturesUseCase(proxy)

        potentialFiles.forEach { feature ->
            // a potential feature that neither succeeded nor failed is unavailable
            if (!successfulFeatures.containsKey(feature) && !failedFeatures.containsKey(feature)) {
                addUnavailableFeature(Feature(feature, feature.getTitle(), emptyList()))
            }
        }
    }
}

/**
 * Maps a FeatureType to its string resource id for display. Any type not listed falls to the else
 * branch and yields null, so a Feature's title may be null.
 */
fun FeatureType.getTitle(): Int? = when (this) {
    FeatureType.USER -> R.string.your_profile
    FeatureType.SETTINGS -> R.string.menu_settings
    FeatureType.NOTIFICATIONS -> R.string.notifications
    FeatureType.REFERRALS -> R.string.referrals
    FeatureType.REFERRALS_MISSIONARIES_PHOTOS -> R.string.missionary_referral_photos
    FeatureType.LISTS -> R.string.lists
    FeatureType.TILES -> R.string.tiles
    FeatureType.TEMPLES_NAMES -> R.string.temple_names
    FeatureType.TEMPLES_SCHEDULES -> R.string.temple_schedules
    FeatureType.TEMPLES_PHOTOS -> R.string.temple_photos
    FeatureType.MEETINGHOUSES -> R.string.meetinghouses
    FeatureType.MISSIONS_LEADERS -> R.string.mission_leaders
    FeatureType.MISSIONS_ERAS -> R.string.mission_eras
    FeatureType.RETURNED_MISSIONARIES_PHOTOS -> R.string.returned_missionary_photos
    FeatureType.RETURNED_MISSIONARIES -> R.string.returned_missionary_photos
    FeatureType.COUNTRIES -> R.string.countries
    FeatureType.CALENDARS -> R.string.calendars
    FeatureType.CALENDARS_EVENTS -> R.string.calendar_events
    FeatureType.ORGANIZATIONS -> R.string.nav_organizations
    FeatureType.MISSIONARIES_ASSIGNED -> R.string.assigned_missionaries_title
    FeatureType.MISSIONARIES_ASSIGNED_PHOTOS -> R.string.assigned_missionary_photos
    FeatureType.MISSIONARIES_SERVING -> R.string.serving_missionaries
    FeatureType.MISSIONARIES_SERVING_PHOTOS -> R.string.serving_missionary_photos
    FeatureType.HOUSEHOLDS -> R.string.ht_households
    FeatureType.HOUSEHOLDS_PHOTOS -> R.string.household_photos
    FeatureType.MEMBERS_PHOTOS -> R.string.member_photos
    FeatureType.FINANCES_ACCOUNTS -> R.string.finance_accounts
    FeatureType.FINANCES_PARTICIPANTS -> R.string.finance_participants
    FeatureType.FINANCES_EXPENSES -> R.string.expenses
    FeatureType.FINANCES_EXPENSES_RECEIPTS -> R.string.expences_receipts
    FeatureType.FINANCES_REIMBURSEMENTS -> R.string.payment_requests
    FeatureType.FINANCES_REIMBURSEMENTS_RECEIPTS -> R.string.payment_request_receipts
    FeatureType.ACTION_INTERVIEW -> R.string.action_interview_list
    FeatureType.MEMBERS_MOVED_OUT -> R.string.report_members_moved_out
    FeatureType.MINISTERING_BROTHERS -> R.string.ht_teachers
    FeatureType.MINISTERING_SISTERS -> R.string.report_visiting_teaching
    FeatureType.MINISTERING_BROTHERS_INTERVIEWS -> R.string.ministering_brothers_interviews
    FeatureType.MINISTERING_SISTERS_INTERVIEWS -> R.string.ministering_sisters_interviews
    FeatureType.QUARTERLY_REPORT -> R.string.report_quarterly_report
    FeatureType.SACRAMENT_ATTENDANCE -> R.string.sacrament_attendance
    FeatureType.CLASS_QUORUM_ATTENDANCE -> R.string.class_and_quorum_attendance
    FeatureType.UNIT_STATISTICS -> R.string.report_unit_statistics
    FeatureType.ORDINANCE_RECOMMENDS -> R.string.ordinance_recommends
    FeatureType.TEMPLE_RECOMMEND_STATUS -> R.string.report_temple_recommend_status
    FeatureType.TEMPLE_RECOMMEND_ACTIVATIONS -> R.string.temple_recommend_activations
    FeatureType.BOUNDARIES -> R.string.boundaries
    FeatureType.COVENANT_PATH_MEMBERS -> R.string.covenant_path_members
    FeatureType.COVENANT_PATH_INVESTIGATORS -> R.string.covenant_path_investigators
    else -> null
}

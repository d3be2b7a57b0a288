/*
 * Decides, in a background coroutine, which of three device action messages about the mission
 * leader directory to save, and records a date for each one so later runs can hold it back. invoke
 * reads the stored notification dates once and then runs the three checks in order. Each check
 * returns early unless its condition holds; otherwise it saves a message through the
 * actions-messages repository and writes a date back to the missionary preference data source. The
 * first two repeat at most once per 30 calendar days. The third reports only returned missionaries
 * counted from the last reported date, looking back no more than 30 days.
 */
package org.valnoria.ldstools.model.repository.notification.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.days
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.date.toNullableLocalDate
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.core.strings.StringResources
import org.valnoria.ldstools.model.datastore.MissionaryPreferenceDataSource
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository
import org.valnoria.ldstools.repo.missionary.ReturnedMissionaryRepository

class CheckForDeviceNotificationsUseCase(
    private val actionsMessagesRepository: ActionsMessagesRepository,
    private val missionaryRepository: MissionaryRepository,
    private val returnedMissionaryRepository: ReturnedMissionaryRepository,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val missionaryPreferenceDataSource: MissionaryPreferenceDataSource,
    private val stringResources: StringResources,
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Returns at once, because the work runs on appScope with ioDispatcher, so it can outlive the
     * caller. The clock and timeZone parameters fix the instant and the calendar used by every
     * check.
     */
    operator fun invoke(
        clock: Clock = Clock.System,
        timeZone: TimeZone = TimeZone.currentSystemDefault(),
    ) {
        appScope.launch(ioDispatcher) {
            val nowInstant = clock.now()
            // All later day counts compare calendar dates in the given zone, not instants.
            val now = nowInstant.toLocalDateTime(timeZone).date
            // first() takes a single snapshot. Dates that the checks write below are not read
            // again during this run.
            val missionLeaderDirectoryNotifications =
                missionaryPreferenceDataSource.getMissionLeaderDirectoryNotificationsFlow().first()

            checkForOptInToMissionLeaderDirectory(
                today = now,
                lastShownOptIn = missionLeaderDirectoryNotifications.optIn.toKotlinLocalDate()
            )
            checkForViewMissionLeaderDirectory(
                today = now,
                hasSeenMission = missionLeaderDirectoryNotifications.hasSeenMission,
                lastShownViewMission = missionLeaderDirectoryNotifications.viewMission.toKotlinLocalDate()
            )
            checkForNewOptedInMissionaries(
                nowInstant = nowInstant,
                timeZone = timeZone,
                newestMissionaryDate = missionLeaderDirectoryNotifications.newestMissionary.toKotlinLocalDate()
            )
        }
    }

    private suspend fun checkForOptInToMissionLeaderDirectory(
        today: LocalDate,
        lastShownOptIn: LocalDate,
    ) {
        // If the user has opened settings before, don't bother the user with this message
        if (userPreferenceDataSource.hasSeenSettingsFlow.first()) return

        // Users for whom the missionary repository reports no mission leaders never get the opt-in
        // prompt, whatever the stored date says.
        if (!missionaryRepository.hasMissionLeaders()) return

        // Show message if at least 30 days since last shown
        if (lastShownOptIn.daysUntil(today) < MISSION_LEADER_NOTIFICATION_DAYS) return

        val messageId = ActionsMessagesRepository.OPT_IN_FORMER_MISSION_LEADER_MESSAGE_ID
        actionsMessagesRepository.saveDeviceActionMessage(
            messageId = messageId,
            subject = stringResources.getString(R.string.mission_leader_opt_in_notification_title),
            body = stringResources.getString(R.string.mission_leader_opt_in_notification_body),
        )

        // Storing today restarts the wait. If the message is shown on day 0, then on day 29
        // daysUntil gives 29 and the check returns, and on day 30 the message is saved again.
        missionaryPreferenceDataSource.setMissionLeaderOptInDate(today.toJavaLocalDate())
    }

    private suspend fun checkForViewMissionLeaderDirectory(
        today: LocalDate,
        hasSeenMission: Boolean,
        lastShownViewMission: LocalDate,
    ) {
        // If the user has opened the mission view before, don't bother the user with this message
        if (hasSeenMission) return

        // If no missions, don't bother showing a message
        if (!returnedMissionaryRepository.hasMissions()) return

        // Show message if at least 30 days since last shown
        if (lastShownViewMission.daysUntil(today) < MISSION_LEADER_NOTIFICATION_DAYS) return

        val messageId = ActionsMessagesRepository.MISSION_LEADER_MISSIONS_MESSAGE_ID
        actionsMessagesRepository.saveDeviceActionMessage(
            messageId = messageId,
            subject = stringResources.getString(R.string.mission_leader_missions_notification_title),
            body = stringResources.getString(R.string.mission_leader_missions_notification_body),
        )

        // Same throttle as the opt-in check, but tracked with its own date, so the two messages
        // repeat independently.
        missionaryPreferenceDataSource.setMissionLeaderViewMissionDate(today.toJavaLocalDate())
    }

    private suspend fun checkForNewOptedInMissionaries(
        nowInstant: Instant,
        timeZone: TimeZone,
        newestMissionaryDate: LocalDate,
    ) {
        // Used only as the fallback date to store when the repository returns no newest opt-in
        // date.
        val now = nowInstant.toLocalDateTime(timeZone).date

        // Look back at most 30 days, and not before the newest missionary already reported
        val minDate = nowInstant.minus(30.days).toLocalDateTime(timeZone).date
        // If the newest reported date is 10 days ago, it is used. If it is 45 days ago, the date
        // 30 days ago wins instead, so older opt-ins are never reported.
        val newMissionaryCheckDate = maxOf(minDate, newestMissionaryDate)

        // If no new missionaries opted in, don't bother showing a message
        val newReturnedMissionaries =
            returnedMissionaryRepository.getNewReturnedMissionariesCount(newMissionaryCheckDate)
        // A null count is treated as zero, so nothing is saved or stored.
        if ((newReturnedMissionaries ?: 0) <= 0) return

        val messageId = ActionsMessagesRepository.NEW_RETURNED_MISSIONARY_MESSAGE_ID
        actionsMessagesRepository.saveDeviceActionMessage(
            messageId = messageId,
            subject = stringResources.getString(R.string.mission_leader_new_returned_missionaries_notification_title),
            body = getNewReturnedMissionaryBody(newMissionaryCheckDate)
        )

        // The stored date becomes the next run's starting point. It falls back to today when the
        // repository has no date or the conversion yields null.
        val newestDateInstant =
            returnedMissionaryRepository.getNewestReturnedMissionaryOptInDate()
        val newestDate = newestDateInstant?.toNullableLocalDate()?.toKotlinLocalDate() ?: now

        missionaryPreferenceDataSource.setNewestMissionaryDate(newestDate.toJavaLocalDate())
    }

    /**
     * Builds the message text as one line per distinct era label, followed by a closing line from
     * the string resources. If there are no eras, the body is only that closing line.
     */
    suspend fun getNewReturnedMissionaryBody(
        newMissionaryCheckDate: LocalDate,
    ): String {
        val missions = returnedMissionaryRepository.getMissionErasWithNewReturnedMissionaries(newMissionaryCheckDate)

        return buildString {
            // toSet drops repeated labels while keeping first-seen order. For example, two eras
            // with the same name and years produce a single line.
            missions
                .map { era ->
                    val startYear = era.startDate?.year
                    val endYear = era.endDate?.year
                    when {
                        // A range appears only when the years differ. An era from 2015 to 2017
                        // uses the two-year format, while one from 2016 to 2016 falls through to
                        // the single-year branch.
                        startYear != null && endYear != null && startYear != endYear ->
                            stringResources.getString(
                                org.valnoria.ldstools.database.missionary.entities.R.string.mission_info_and_years,
                                era.name,
                                startYear,
                                endYear
                            )

                        startYear != null -> stringResources.getString(
                            org.valnoria.ldstools.database.missionary.entities.R.string.mission_info_and_year,
                            era.name,
                            startYear
                        )

                        // Reached only when the start date or its year is null, so the end year is
                        // shown alone.
                        endYear != null -> stringResources.getString(
                            org.valnoria.ldstools.database.missionary.entities.R.string.mission_info_and_year,
                            era.name,
                            endYear
                        )

                        else -> era.name
                    }
                }
                .toSet()
                .forEach { append("$it\n") }

            append(stringResources.getString(R.string.missions_just_connected))
        }
    }

    companion object {
        /**
         * Threshold shared by the opt-in and view-mission checks. It is compared against whole
         * calendar days from the last-shown date to today.
         */
        private const val MISSION_LEADER_NOTIFICATION_DAYS = 30L
    }
}

/*
 * Keeps member email addresses in the member database and queues mission emails in the email
 * database, where each row is sent by scheduled work. scheduleEmailAsync creates an id and, on the
 * application scope, stores a MissionEmail row along with the worker id that the scheduler hands
 * back. postMissionEmail reads that row by id, expands its mission era into a list of era ids,
 * posts it, and deletes the row only when the result counts as success. verifyEmailsAreScheduled
 * and cancelSendingMissionEmail both use the stored workerId: the first schedules the row again
 * when its worker is unknown, and the second cancels the worker and clears the id. The remaining
 * methods read mission era and member email data to build flows and an email Intent.
 */
package org.valnoria.ldstools.model.repository.email

import android.content.Intent
import androidx.room.withTransaction
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import java.util.UUID
import org.valroro.membertools.shared.sync.dto.DtoEmailMessageUpdate
import org.valnoria.ldstools.ExternalIntents
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.core.common.coroutine.ApplicationScope
import org.valnoria.ldstools.core.common.coroutine.IoDispatcher
import org.valnoria.ldstools.core.data.PrivacyLevel
import org.valnoria.ldstools.core.missionary.MissionEraUuid
import org.valnoria.ldstools.database.email.EmailDatabaseWrapper
import org.valnoria.ldstools.database.email.entities.mission.MissionEmail
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.database.member.entities.email.EmailEntity
import org.valnoria.ldstools.database.missionary.MissionaryDatabase
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra
import org.valnoria.ldstools.model.data.network.NetworkResponse
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource
import org.valnoria.ldstools.work.WorkScheduler

@Reusable
class EmailRepository @Inject constructor(
    private val emailDatabaseWrapper: EmailDatabaseWrapper,
    val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val missionaryDatabaseWrapper: MissionaryDatabaseWrapper,
    private val emailRemoteSource: EmailRemoteSource,
    private val userPreferenceDataSource: UserPreferenceDataSource,
    private val workScheduler: WorkScheduler,
    private val toolsConfig: ToolsConfig,
    private val externalIntents: ExternalIntents,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) {

    suspend fun getEmailsByIndividualUuidList(individualUuidList: List<String>) =
        memberDatabaseWrapper.getDatabase().emailDao().findEmailsByIndividualUuidList(individualUuidList)

    fun getEmailsByIndividualUuidFlow(individualUuid: String) =
        memberDatabaseWrapper.getDatabase().emailDao().findEmailsByIndividualUuidFlow(individualUuid)

    suspend fun getEmailAddressesByIndividualUuid(individualUuid: String) =
        memberDatabaseWrapper.getDatabase().emailDao().findEmailAddressesByIndividualUuid(individualUuid)

    suspend fun getEmailAddressesByIndividualUuidList(individualUuidList: List<String>) =
        memberDatabaseWrapper.getDatabase().emailDao().findEmailAddressesByIndividualUuidList(individualUuidList)

    fun getFirstEmailByIndividualUuidFlow(individualUuid: String) =
        memberDatabaseWrapper.getDatabase().emailDao().findFirstEmailByIndividualUuidFlow(individualUuid)

    suspend fun updateEmailPrivacy(email: String, individualUuid: String, unitNumber: Long, privacyLevel: PrivacyLevel) {
        memberDatabaseWrapper.getDatabase().emailDao()
            .updateEmailPrivacy(individualUuid, unitNumber, email, privacyLevel)
    }

    /**
     * With an old address, the old row is found by the new entity's individualUuid and unitNumber
     * plus oldEmail. It is deleted and the new row inserted in one transaction, so readers never
     * see both rows or neither. Changing a@x to b@x this way replaces the row, while a null
     * oldEmail only adds b@x.
     */
    suspend fun updateEmail(newEmail: EmailEntity, oldEmail: String?) {
        val database = memberDatabaseWrapper.getDatabase()
        if (oldEmail != null) {
            database.withTransaction {
                database.emailDao().apply {
                    deleteEmail(newEmail.individualUuid, newEmail.unitNumber, oldEmail)
                    insert(newEmail)
                }
            }
        } else {
            database.emailDao().insert(newEmail)
        }
    }

    suspend fun deleteEmail(email: String, individualUuid: String, unitNumber: Long) {
        memberDatabaseWrapper.getDatabase().emailDao().deleteEmail(individualUuid, unitNumber, email)
    }

    /**
     * Returns the id before the row is stored, because storing happens in a launched coroutine. A
     * caller that looks the id up at once may get null from findById.
     */
    fun scheduleEmailAsync(eraId: MissionEraUuid, cc: Boolean, subject: String, body: String): String {
        val emailId = UUID.randomUUID().toString()
        appScope.launch { scheduleEmail(emailId, eraId, cc, subject, body) }
        return emailId
    }

    private suspend fun scheduleEmail(emailId: String, eraId: MissionEraUuid, cc: Boolean, subject: String, body: String): String {
        val missionEmail = MissionEmail(id = emailId, missionEraUuid = eraId, cc = cc, subject = subject, body = body, workerId = null)
        // The row is inserted inside the scheduler callback so it carries the worker id. The
        // callback reports true when the first row id returned by insert is nonzero.
        workScheduler.scheduleSendMissionEmail(missionEmail.id) { workerId ->
            emailDatabaseWrapper.getDatabase().missionEmailDao()
                .insert(missionEmail.copy(workerId = workerId)).first() != 0L
        }

        return missionEmail.id
    }

    /**
     * Runs on the IO dispatcher. A missing row, or an era whose proxy flag cannot be found, gives
     * success=false and retry=false, so the email is dropped without another attempt.
     */
    suspend fun postMissionEmail(emailId: String, attempt: Int): PostEmailResult {
        return withContext(ioDispatcher) {
            val emailDatabase = emailDatabaseWrapper.getDatabase()
            val missionaryDatabase = missionaryDatabaseWrapper.getDatabase()
            val missionEmail =
                emailDatabase.missionEmailDao().findById(emailId) ?: return@withContext PostEmailResult(false, false)
            val isProxy = missionaryDatabase.missionEraDao().isMissionEraProxy(missionEmail.missionEraUuid)
                ?: return@withContext PostEmailResult(false, false)

            // The ALL_MISSION_ERAS_ID marker is replaced by every non-proxy era id, so the message
            // never carries the marker itself.
            val eraIdList = if (missionEmail.missionEraUuid != MissionEra.ALL_MISSION_ERAS_ID) {
                listOf(missionEmail.missionEraUuid)
            } else {
                missionaryDatabase.missionEraDao().findAllIdsByProxy(proxy = false)
            }

            val message = DtoEmailMessageUpdate(
                body = missionEmail.body,
                ccSpouse = missionEmail.cc,
                missionEraIds = eraIdList.map { it.value },
                subject = missionEmail.subject,
            )

            // NoPermission is treated like Success, so the row is deleted and no retry is asked
            // for. Every other error keeps the row and asks for a retry. Because the when covers
            // each case, adding a new NetworkResponse.Error type will require a branch here.
            val result = when (emailRemoteSource.postMissionLeaderEmail(message, isProxy, attempt)) {
                NetworkResponse.Success -> {
                    PostEmailResult(success = true, retry = false)
                }

                NetworkResponse.Error.NoPermission -> {
                    PostEmailResult(success = true, retry = false)
                }

                NetworkResponse.Error.NoNetwork -> {
                    PostEmailResult(success = false, retry = true)
                }

                NetworkResponse.Error.Server -> {
                    PostEmailResult(success = false, retry = true)
                }

                NetworkResponse.Error.Device -> {
                    PostEmailResult(success = false, retry = true)
                }

                NetworkResponse.Error.Request -> {
                    PostEmailResult(success = false, retry = true)
                }

                NetworkResponse.Error.Unknown -> {
                    PostEmailResult(success = false, retry = true)
                }
            }

            // Deleting only on success leaves the row in place, so a retried call finds it again
            // by emailId.
            if (result.success) {
                emailDatabase.missionEmailDao().deleteById(emailId)
            }

            result
        }
    }

    suspend fun deleteMissionEmailAsync(emailId: String) {
        emailDatabaseWrapper.getDatabase().missionEmailDao().deleteById(emailId)
    }

    /**
     * Returns the launched Job, so callers can wait for the check or ignore it.
     */
    fun verifyEmailsAreScheduledAsync() = appScope.launch {
        verifyEmailsAreScheduled()
    }

    private suspend fun verifyEmailsAreScheduled() {
        val emailDatabase = emailDatabaseWrapper.getDatabase()
        val pendingEmails = emailDatabase.missionEmailDao().findAllPending()
        // Only rows with a non-null workerId are checked. A row whose worker id was cleared, for
        // example by cancelSendingMissionEmail, is not scheduled again here.
        pendingEmails.forEach { email ->
            email.workerId?.let { workerId ->
                val workerInfo = workScheduler.getWorkerInfo(workerId)

                // Reschedule if the worker is no longer known
                if (workerInfo == null) {
                    // The new worker id from the scheduler is written back by inserting a copy of
                    // the pending row, the same way scheduleEmail stores it.
                    workScheduler.scheduleSendMissionEmail(email.id) { workerId ->
                        emailDatabase.missionEmailDao()
                            .insert(email.copy(workerId = workerId)).first() != 0L
                    }
                }
            }
        }
    }

    fun getSettingsFlow() = toolsConfig.emailSettingsFlow

    /**
     * For ALL_MISSION_ERAS_ID the first era row found stands in for the leader and spouse.
     * transformLatest drops the previous combine whenever the era changes, and emits null when no
     * era exists.
     */
    fun getMissionLeaderEmailsFlow(missionEraUuid: MissionEraUuid): Flow<MissionLeaderEmails?> {
        val missionaryDatabase = missionaryDatabaseWrapper.getDatabase()
        val missionEraFlow = if (missionEraUuid == MissionEra.ALL_MISSION_ERAS_ID) {
            missionaryDatabase.missionEraDao().findFirstFlow()
        } else {
            missionaryDatabase.missionEraDao().findByUuidFlow(missionEraUuid)
        }
        return missionEraFlow.transformLatest { missionEra ->
            emitAll(
                if (missionEra == null) {
                    flowOf(null)
                } else {
                    val emailDao = memberDatabaseWrapper.getDatabase().emailDao()
                    combine(
                        emailDao.findEmailAddressesByIndividualUuidFlow(missionEra.leaderUuid),
                        emailDao.findEmailAddressesByIndividualUuidFlow(missionEra.spouseUuid ?: ""),
                        ::MissionLeaderEmails,
                    )
                }
            )
        }
    }

    /**
     * The Deferred holds the Boolean result of the cancellation.
     */
    fun cancelSendingMissionEmailAsync(emailId: String) = appScope.async { cancelSendingMissionEmail(emailId) }

    /**
     * No row gives false, and a row without a worker id gives true. If the worker is cancelled,
     * its id is cleared and the result is true; if cancelWorker refuses, the result is false and
     * the id is kept. A malformed worker id string makes UUID.fromString throw
     * IllegalArgumentException.
     */
    private suspend fun cancelSendingMissionEmail(emailId: String): Boolean {
        val emailDatabase = emailDatabaseWrapper.getDatabase()
        val email = emailDatabase.missionEmailDao().findById(emailId) ?: return false // No entry in the DB so no need to cancel anything that's not there
        return email.workerId?.let { workIdString ->
            val workId = UUID.fromString(workIdString)
            if (workScheduler.cancelWorker(workId)) {
                emailDatabase.missionEmailDao().updateWorkerId(emailId, null)
                true
            } else {
                false
            }
        } ?: true
    }

    suspend fun getMissionEraForEmail(emailId: String) =
        emailDatabaseWrapper.getDatabase().missionEmailDao().findMissionEraUuidById(emailId)

    /**
     * A null user uuid is turned into an empty string. Each new uuid restarts the hasEmailFlow
     * query through transformLatest.
     */
    fun userHasEmailFlow() = userPreferenceDataSource.getUuidFlow(false).transformLatest { uuid ->
        emitAll(memberDatabaseWrapper.getDatabase().emailDao().hasEmailFlow(uuid ?: ""))
    }

    suspend fun getMissionEmail(emailId: String) =
        emailDatabaseWrapper.getDatabase().missionEmailDao().findById(id = emailId)

    suspend fun getMissionEmailIntent(missionEraUuid: MissionEraUuid): Intent? {
        // This flow is cold and is collected only by first() below, after the missionary addresses
        // have been checked.
        val userEmailsFlow = userPreferenceDataSource.getUuidFlow().mapLatest { uuid ->
            memberDatabaseWrapper.getDatabase().emailDao().findEmailAddressesByIndividualUuid(uuid ?: "")
        }
        val missionaryDatabase = missionaryDatabaseWrapper.getDatabase()
        val missionaryEmails = missionaryDatabase.returnedMissionaryEmailDao().let { dao ->
            if (missionEraUuid != MissionEra.ALL_MISSION_ERAS_ID) {
                dao.findEmailsForMissionEra(missionEraUuid)
            } else {
                dao.findEmails()
            }
        }
        // With no returned-missionary addresses there is no one to BCC, so no Intent is built.
        if (missionaryEmails.isEmpty()) return null

        // The spouse addresses go on CC, and the user's own addresses are passed in as the first
        // argument.
        val companionCcEmail = getCompanionCcEmail(missionEraUuid, missionaryDatabase)

        return externalIntents.createMissionLeaderEmailIntent(
            userEmailsFlow.first(),
            ccAddresses = companionCcEmail,
            bccAddresses = missionaryEmails,
            source = Analytics.Email.Source.MISSION_DIRECTORY,
        )
    }

    /**
     * Gives an empty list when the era or its spouse uuid is missing, so the caller always gets a
     * list for ccAddresses.
     */
    private suspend fun getCompanionCcEmail(missionEraUuid: MissionEraUuid, missionaryDatabase: MissionaryDatabase) =
        missionaryDatabase.missionEraDao().findByUuid(missionEraUuid)?.let { missionEra ->
            missionEra.spouseUuid?.let { spouseIndividualUuid ->
                memberDatabaseWrapper.getDatabase().emailDao().findEmailAddressesByIndividualUuid(spouseIndividualUuid)
            }
        }.orEmpty()

}

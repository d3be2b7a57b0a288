/*
 * Downloads one unit's teaching pool summary as JSON into a sync file, then parses it and writes
 * each contact with its emails, phones, visits, fellowshippers, missionaries and sacrament
 * attendance, all under the "sync-ldstoolz" transaction. createTask must run first: it sets unit
 * and syncDataFile and sets up the shared download task with a DownloadRequest and this task,
 * while runTask later reads and deletes that file. Every saved contact also gets a lesson sync
 * task, which collects in tasks and is handed on through getNextTasks. When the unit has no
 * missionary progress unit, createTask returns the download task without setting it up and
 * syncDataFile stays null.
 */
package org.valnoria.ldstools.sync.tasks

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader

import javax.inject.Provider

import org.apache.commons.lang3.StringUtils
import org.joda.time.DateTime
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.leaderreport.LeaderReportManager
import org.valnoria.ldstools.domain.missionaryprogress.MissionaryProgressContactStatus
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContact
import org.valnoria.ldstools.domain.missionaryprogresscontact.MissionaryProgressContactManager
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmail
import org.valnoria.ldstools.domain.missionaryprogressemail.MissionaryProgressEmailManager
import org.valnoria.ldstools.domain.missionaryprogressfellowshipper.MissionaryProgressFellowshipper
import org.valnoria.ldstools.domain.missionaryprogressfellowshipper.MissionaryProgressFellowshipperManager
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionary
import org.valnoria.ldstools.domain.missionaryprogressmissionary.MissionaryProgressMissionaryManager
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhone
import org.valnoria.ldstools.domain.missionaryprogressphone.MissionaryProgressPhoneManager
import org.valnoria.ldstools.domain.missionaryprogresssacramentattendance.MissionaryProgressSacramentAttendance
import org.valnoria.ldstools.domain.missionaryprogresssacramentattendance.MissionaryProgressSacramentAttendanceManager
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnit
import org.valnoria.ldstools.domain.missionaryprogressunit.MissionaryProgressUnitManager
import org.valnoria.ldstools.domain.missionaryprogressvisit.MissionaryProgressVisit
import org.valnoria.ldstools.domain.missionaryprogressvisit.MissionaryProgressVisitManager
import org.valnoria.ldstools.domain.types.ContactEmailTypeEnum
import org.valnoria.ldstools.domain.types.ContactPhoneTypeEnum
import org.valnoria.ldstools.util.IOUtils
import org.valnoria.ldstools.util.PermissionTypeEnum
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.missionary.MissionaryService
import org.valnoria.ldstools.webservice.missionary.progress.DtoContactEmail
import org.valnoria.ldstools.webservice.missionary.progress.DtoContactPhone
import org.valnoria.ldstools.webservice.missionary.progress.DtoFellowshipper
import org.valnoria.ldstools.webservice.missionary.progress.DtoMissionaries
import org.valnoria.ldstools.webservice.missionary.progress.DtoMissionaryContact
import org.valnoria.ldstools.webservice.missionary.progress.DtoSacramentAttendance
import org.valnoria.ldstools.webservice.missionary.progress.DtoTeachingPoolSummary
import org.valnoria.ldstools.webservice.missionary.progress.DtoVisit

import timber.log.Timber

class MissionaryProgressSyncTask(
    private val missionaryService: MissionaryService,
    private val missionaryProgressUnitManager: MissionaryProgressUnitManager,
    private val missionaryProgressContactManager: MissionaryProgressContactManager,
    private val leaderReportManager: LeaderReportManager,
    private val downloadTask: DownloadTask,
    private val webserviceUtil: WebserviceUtil,
    private val visitManager: MissionaryProgressVisitManager,
    private val fellowshipperManager: MissionaryProgressFellowshipperManager,
    private val phoneManager: MissionaryProgressPhoneManager,
    private val emailManager: MissionaryProgressEmailManager,
    private val missionaryProgressMissionaryManager: MissionaryProgressMissionaryManager,
    private val missionaryProgressSacramentAttendanceManager: MissionaryProgressSacramentAttendanceManager,
    private val missionaryProgressLessonSyncTaskProvider: Provider<MissionaryProgressLessonSyncTask>,
    private val gson: Gson
) : SyncServiceTask(), BaseReportTask {

    /**
     * Gets one lesson sync task per saved contact in saveTeachingPoolSummary and is returned as is
     * by getNextTasks, so it stays empty until a summary with contacts has been parsed.
     */
    private val tasks = mutableListOf<SyncServiceTask>()
    /**
     * Set in createTask and read while parsing, for log text and each contact's unitNumber; being
     * lateinit, reading it before createTask throws UninitializedPropertyAccessException.
     */
    lateinit var unit: LdsUnit
    /**
     * Null until createTask finds a missionary progress unit; then it is both the download's
     * output file and runTask's input. Its key adds the unit id, e.g. id 1234 gives
     * "mp-teachingpoolsummary1234".
     */
    private var syncDataFile: File? = null

    /**
     * Returns the download task rather than this one; this task goes to downloadTask.createTask as
     * its third argument.
     */
    override fun createTask(syncServiceTaskManager: SyncServiceTaskManager, unit: LdsUnit): SyncServiceTask {
        super.createTask(syncServiceTaskManager)
        this.unit = unit

        // The lookup uses the LDS unit id; with no match the method ends here, leaving
        // syncDataFile null and the download task not set up.
        val missionaryProgressUnit = missionaryProgressUnitManager.findMissionaryUnitByLdsUnitId(unit.id)
        if (missionaryProgressUnit == null) {
            Timber.d("missionaryProgressUnit for ${unit.id} - ${unit.unitDisplayName} is null")
            return downloadTask
        }

        // Must be set before the DownloadRequest exists, because its getOutputFile returns this
        // field.
        syncDataFile = fileUtil.getSyncFile("mp-teachingpoolsummary${unit.id}")

        downloadTask.createTask(
            syncServiceTaskManager,
            DownloadRequest(missionaryProgressUnit),
            this
        )

        return downloadTask
    }

    /**
     * The sync file is deleted only after parsing and saving end without an exception; on any
     * exception it goes to onTaskFailed and this method leaves the file in place.
     */
    override fun runTask() {
        try {
            teachingPoolSummary()
            deleteSyncFile(syncDataFile)
        } catch (e: Exception) {
            onTaskFailed(e)
        }
    }

    /**
     * Opens the transaction first, so the finally block can still end it if opening or parsing the
     * file throws.
     */
    private fun teachingPoolSummary() {
        Timber.i("Syncing mp for unit ${unit.unitDisplayName}...")

        var inputStream: InputStream? = null
        var reader: Reader? = null
        var jsonReader: JsonReader? = null
        try {
            missionaryProgressContactManager.beginTransaction("sync-ldstoolz")

            inputStream = FileInputStream(syncDataFile)
            reader = InputStreamReader(inputStream, Charsets.UTF_8)

            jsonReader = JsonReader(reader)
            // Only a document whose first token starts a JSON object is parsed; any other first
            // token saves nothing and leaves the report availability unchanged.
            if (jsonReader.peek() == JsonToken.BEGIN_OBJECT) {

                val dto: DtoTeachingPoolSummary? = gson.fromJson(jsonReader, DtoTeachingPoolSummary::class.java)

                // The unit is flagged as having missionary progress data as soon as the object is
                // read, before any contact has been saved.
                leaderReportManager.setReportDataAsAvailable(unit, PermissionTypeEnum.MISSIONARY_PROGRESS)

                saveTeachingPoolSummary(dto)
            }
        } finally {
            // The transaction is always committed, even if reading failed part way
            if (missionaryProgressContactManager.inTransaction("sync-ldstoolz")) {
                missionaryProgressContactManager.endTransaction(true, "sync-ldstoolz")
            }
            // The streams are closed after the transaction ends, and quietly, so a failure while
            // closing cannot replace an exception from the try block.
            IOUtils.closeQuietly(inputStream)
            IOUtils.closeQuietly(reader)
            IOUtils.closeQuietly(jsonReader)
        }
    }

    /**
     * A null summary or a null contact list saves nothing and queues no lesson tasks.
     */
    private fun saveTeachingPoolSummary(dto: DtoTeachingPoolSummary?) {
        dto?.contacts?.forEach { contact ->

            // Contact
            val progressContact: MissionaryProgressContact = buildContact(contact)
            // The contact is saved before its children, and its id is read only after the save;
            // every child record and the lesson task use that id.
            missionaryProgressContactManager.save(progressContact, "sync-ldstoolz")
            val contactId = progressContact.id

            // Lessons
            tasks += missionaryProgressLessonSyncTaskProvider.get()
                .createTask(syncServiceTaskManager, contactId, progressContact.personId.toLong())

            // Email
            saveEmails(contactId, contact.email)

            // Phone
            savePhoneNumbers(contactId, contact.phone)

            // Visits
            val visitList = contact.visitList ?: emptyList()
            // A null visit list becomes empty here, whereas emails, phones, missionaries and
            // sacrament attendance take nullable input and handle null in their own methods.
            saveVisits(contactId, visitList)

            // Fellowshippers
            val fellowshipperList = contact.fellowshipperList ?: emptyList()
            saveFellowshippers(contactId, fellowshipperList)

            // Missionaries
            saveMissionaries(contactId, contact.missionaries)

            // Sacrament Attendance
            saveSacramentAttendanceList(contactId, contact.sacramentAttendanceList)
        }
    }

    /**
     * Missing personId becomes 0 and missing status becomes the UNKNOWN status id; unitNumber
     * comes from the task's unit, not from the JSON.
     */
    private fun buildContact(dto: DtoMissionaryContact): MissionaryProgressContact {
        return MissionaryProgressContact().apply {
            address = dto.address
            ageRange = dto.ageRange
            baptismDate = dto.baptismDate
            baptismGoal = dto.baptismGoalDate
            confirmationDate = dto.confirmationDate
            firstName = dto.firstName
            lastName = dto.lastName
            fullName = buildFullName(dto.firstName, dto.lastName)
            gender = dto.gender
            individualLdsId = dto.individualLdsId
            needs = dto.needs
            personId = dto.personId ?: 0
            status = dto.status ?: MissionaryProgressContactStatus.UNKNOWN.id
            unitNumber = unit.id
        }
    }

    /**
     * Last name first when present: first " John", last " Smith " gives "Smith, John"; with a null
     * or empty last name the result is the trimmed first name, and "" when both are null.
     */
    private fun buildFullName(firstName: String?, lastName: String?): String =
        if (StringUtils.isEmpty(lastName)) {
            StringUtils.trimToEmpty(firstName)
        } else {
            "${StringUtils.trim(lastName)}, ${StringUtils.trimToEmpty(firstName)}"
        }

    /**
     * Each of the four phone fields is checked on its own, so a contact can get from zero to four
     * phone rows, one per type.
     */
    private fun savePhoneNumbers(contactId: Long, dto: DtoContactPhone?) {
        dto?.let { phone ->
            savePhone(contactId, ContactPhoneTypeEnum.HOME, phone.home)
            savePhone(contactId, ContactPhoneTypeEnum.MOBILE, phone.mobile)
            savePhone(contactId, ContactPhoneTypeEnum.WORK, phone.work)
            savePhone(contactId, ContactPhoneTypeEnum.OTHER, phone.other)
        }
    }

    private fun savePhone(contactId: Long, phoneType: ContactPhoneTypeEnum, phoneNumber: String?) {
        // isBlank skips null, empty and whitespace-only numbers.
        if (StringUtils.isBlank(phoneNumber)) {
            return
        }

        val phone = MissionaryProgressPhone().apply {
            this.contactId = contactId
            this.phoneNumber = phoneNumber
            this.phoneType = phoneType
        }
        phoneManager.save(phone, "sync-ldstoolz")
    }

    private fun saveEmails(contactId: Long, emailDto: DtoContactEmail?) {
        emailDto?.let { email ->
            saveEmail(contactId, ContactEmailTypeEnum.HOME, email.home)
            saveEmail(contactId, ContactEmailTypeEnum.FAMILY, email.family)
            saveEmail(contactId, ContactEmailTypeEnum.WORK, email.work)
            saveEmail(contactId, ContactEmailTypeEnum.OTHER, email.other)
        }
    }

    private fun saveEmail(contactId: Long, emailType: ContactEmailTypeEnum, emailAddress: String?) {
        // isEmpty skips only null and "", so a whitespace-only email address is still saved,
        // unlike a whitespace-only phone number.
        if (StringUtils.isEmpty(emailAddress)) {
            return
        }

        val email = MissionaryProgressEmail().apply {
            this.contactId = contactId
            this.emailAddress = emailAddress
            this.emailType = emailType
        }
        emailManager.save(email, "sync-ldstoolz")
    }

    /**
     * One fellowshipper row per list entry, taking the id and name from the entry with no checks.
     */
    private fun saveFellowshippers(contactId: Long, dtoList: List<DtoFellowshipper>) {
        dtoList.forEach { dto ->
            val fellowshipper = MissionaryProgressFellowshipper().apply {
                this.contactId = contactId
                individualLdsId = dto.individualLdsId
                name = dto.name
            }
            fellowshipperManager.save(fellowshipper, "sync-ldstoolz")
        }
    }

    private fun saveVisits(contactId: Long, dtoList: List<DtoVisit>) {
        dtoList.forEach { dto ->
            val visit = MissionaryProgressVisit().apply {
                this.contactId = contactId
                visitDate = dto.date
                // Only the exact string "Y" counts as present; "y", "N" or null give false.
                memberPresent = "Y" == dto.memberPresent
            }
            visitManager.save(visit, "sync-ldstoolz")
        }
    }

    private fun saveSacramentAttendanceList(contactId: Long, dtoList: List<DtoSacramentAttendance>?) {
        dtoList?.forEach { dto ->
            val sunday = dto.sunday
            // Entries with no sunday are skipped, since the sacrament date is parsed from that
            // field.
            if (sunday != null) {
                val sacramentAttendance = MissionaryProgressSacramentAttendance().apply {
                    this.contactId = contactId
                    // DateTime.parse reads an ISO 8601 string and throws on any other format,
                    // which ends the whole run through runTask's catch.
                    sacramentDate = DateTime.parse(sunday)
                    // Attendance compares the two raw strings, so it is true only when dto.date is
                    // exactly the same text as sunday.
                    attended = sunday == dto.date
                }
                missionaryProgressSacramentAttendanceManager.save(sacramentAttendance, "sync-ldstoolz")
            }
        }
    }

    /**
     * One missionary row per name; a null dto or null names list saves nothing.
     */
    private fun saveMissionaries(contactId: Long, dto: DtoMissionaries?) {
        dto?.let { missionary ->
            missionary.names?.forEach { name ->
                val missionaryProgressMissionary: MissionaryProgressMissionary = MissionaryProgressMissionary().apply {
                    this.contactId = contactId
                    this.name = name
                }
                missionaryProgressMissionaryManager.save(missionaryProgressMissionary, "sync-ldstoolz")
            }
        }
    }

    /**
     * Parsing and saving run on the database writer executor, matching the transaction work in
     * runTask.
     */
    override fun getTaskSyncExecutor(): SyncExecutor {
        return SyncExecutor.DATABASE_WRITER
    }

    override fun getNextTasks(): List<SyncServiceTask> {
        return tasks
    }

    /**
     * Also used in DownloadRequest's failure message through taskName.
     */
    override fun getTaskName(): String {
        return "mp-teachingpoolsummary"
    }

    /**
     * Inner class, so it can read the outer task's syncDataFile and taskName and use its injected
     * service.
     */
    private inner class DownloadRequest(
        private val missionaryProgressUnit: MissionaryProgressUnit
    ) : DownloadTask.DownloadRequest {
        override fun executeRequest(): InputStream? {
            val call = missionaryService.teachingPoolSummary(missionaryProgressUnit.missionaryUnitNumber)
            val response = webserviceUtil.executeServiceCall(call)
            // A missing or unsuccessful response throws IllegalStateException with the task name
            // and the response message; past this check response is known to be non-null.
            if (response == null || !response.isSuccessful) {
                error("Execute request for $taskName FAILED ${response?.message()}")
            }
            // A response with no body yields a null stream.
            return response.body()?.byteStream()
        }

        override fun getOutputFile(): File? {
            return syncDataFile
        }

        /**
         * Always asks for a retry.
         */
        override fun retry(): Boolean {
            return true
        }
    }

}

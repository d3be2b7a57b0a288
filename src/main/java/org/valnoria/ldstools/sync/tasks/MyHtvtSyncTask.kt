/*
 * Fetches the user's HTVT assignments from the member service and stores them as HtvtPerson rows.
 * runTask makes the call, and on a successful response saves every listed person id inside one
 * manager transaction under the "sync-ldstoolz" tag. Five lists in the response map to five
 * HtvtPersonType values, all keyed to the response's own id. init registers the task through
 * createTask and returns it for chaining.
 */
package org.valnoria.ldstools.sync.tasks

import java.util.Locale

import javax.inject.Inject

import org.valnoria.ldstools.domain.htvtperson.HtvtPerson
import org.valnoria.ldstools.domain.htvtperson.HtvtPersonManager
import org.valnoria.ldstools.domain.types.HtvtPersonType
import org.valnoria.ldstools.util.WebserviceUtil
import org.valnoria.ldstools.webservice.clerk.LDSMemberService
import org.valnoria.ldstools.webservice.clerk.myhtvt.DtoMyHtvt

import timber.log.Timber

/**
 * Background task to retrieve My HTVT and save that information to the DB
 */
class MyHtvtSyncTask @Inject constructor(
    private val memberService: LDSMemberService,
    private val webserviceUtil: WebserviceUtil,
    private val htvtPersonManager: HtvtPersonManager
):SyncServiceTask() {

    fun init(syncServiceTaskManager: SyncServiceTaskManager): MyHtvtSyncTask {
        super.createTask(syncServiceTaskManager)
        return this
    }

    override fun runTask() {
        // Three-letter ISO code of the device's default locale, for example "eng" for English.
        val language = Locale.getDefault().iso3Language

        val call = memberService.myHtvt(language)

        val response = webserviceUtil.executeServiceCall(call)
        // A missing or non-successful response ends the task before any transaction is opened.
        if (response == null || !response.isSuccessful) {
            Timber.e("Failed to retrieve my htvt information")
            return
        }

        val htvt = response.body()
        Timber.d("myhtvtresponse -> $htvt")


        htvtPersonManager.beginTransaction("sync-ldstoolz")
        // success turns true only after saveMyHtvt returns, so any exception is logged and not
        // rethrown, and the transaction ends with false.
        var success = false
        try {
            saveMyHtvt(htvt)
            success = true
        } catch (ex: Exception) {
            Timber.e(ex, "Exception while parsing/saving my htvt.  My htvt sync incomplete.")
        } finally {
            htvtPersonManager.endTransaction(success, "sync-ldstoolz")
        }
    }

    private fun saveMyHtvt(htvt: DtoMyHtvt?) {
        // A null body still ends the transaction with success true, having saved nothing.
        if (htvt == null)
            return

        savePersonList(htvt.id, HtvtPersonType.COMPANION, htvt.companions)
        savePersonList(htvt.id, HtvtPersonType.HOME_TEACHER, htvt.homeTeachers)
        savePersonList(htvt.id, HtvtPersonType.HOME_TEACHING_ASSIGNMENT, htvt.assignedToHomeTeach)
        savePersonList(htvt.id, HtvtPersonType.VISITING_TEACHER, htvt.visitingTeachers)
        savePersonList(htvt.id, HtvtPersonType.VISITING_TEACHING_ASSIGNMENT, htvt.assignedToVisitingTeach)
    }

    private fun savePersonList(individualId: Long?, type: HtvtPersonType, personIds: List<Long>?) {
        // A null list skips only its own type, so the other types are still saved.
        if (individualId == null || personIds == null)
            return

        // Each id becomes its own row and the list is not deduplicated here, so ids [7, 7] save
        // two rows.
        personIds.forEach {
            val person = HtvtPerson()
            person.ldsIndividualId = individualId
            person.personType = type
            person.ldsPersonId = it
            htvtPersonManager.save(person, "sync-ldstoolz")
        }
    }

    override val taskSyncExecutor: SyncExecutor
        get() = SyncExecutor.WEB_SERVICE

    override fun getNextTasks(): List<SyncServiceTask> {
        return emptyList()
    }

    override val taskName: String
        get() = "my-htvt"
}

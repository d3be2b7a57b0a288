/*
 * Runs one full data sync on an AsyncTask and reports its progress and outcome to a Handler.
 * doInBackground first refreshes custom lists and calendar attributes, then clears a temporary
 * sync database. It runs the initial unit and user tasks directly, then fans the remaining
 * SyncServiceTasks out onto a web-service pool and a database-writer pool, waiting between phases
 * on an InverseSemaphore. Tasks call back through the SyncServiceTaskManager methods to hand over
 * user and unit data, queue follow-up tasks, advance progress or stop the whole sync. Only when no
 * error was recorded is the temporary database swapped into place and the thumbnails replaced.
 * attach and setData have to be called before execute, because the lateinit handler is used as
 * soon as the first progress is published.
 */
package org.valnoria.ldstools.sync

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.AsyncTask
import android.os.Handler
import android.os.Message
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.net.ssl.SSLPeerUnverifiedException
import org.apache.commons.io.FileUtils
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.domain.DatabaseManager
import org.valnoria.ldstools.domain.ldsunit.LdsUnit
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager
import org.valnoria.ldstools.domain.organizationstructure.OrganizationStructure
import org.valnoria.ldstools.domain.organizationstructure.OrganizationStructureManager
import org.valnoria.ldstools.glide.GlideApp
import org.valnoria.ldstools.prefs.Prefs
import org.valnoria.ldstools.sync.tasks.AllTempleDetailsSyncTask
import org.valnoria.ldstools.sync.tasks.AllTempleSchedulesSyncTask
import org.valnoria.ldstools.sync.tasks.CalendarInitTask
import org.valnoria.ldstools.sync.tasks.CurrentUserDetailSyncTask
import org.valnoria.ldstools.sync.tasks.CustomListSyncTask
import org.valnoria.ldstools.sync.tasks.DatabaseCleanupTask
import org.valnoria.ldstools.sync.tasks.ImageCleanupCacheTask
import org.valnoria.ldstools.sync.tasks.InverseSemaphore
import org.valnoria.ldstools.sync.tasks.MemberDetailsAndCallingsSyncTask
import org.valnoria.ldstools.sync.tasks.MissionaryReferralsSyncTask
import org.valnoria.ldstools.sync.tasks.MissionaryUnitsSyncTask
import org.valnoria.ldstools.sync.tasks.MyAssignedTempleSyncTask
import org.valnoria.ldstools.sync.tasks.MyHtvtSyncTask
import org.valnoria.ldstools.sync.tasks.ReportStakeStatisticsTask
import org.valnoria.ldstools.sync.tasks.SyncExecutor
import org.valnoria.ldstools.sync.tasks.SyncServiceTask
import org.valnoria.ldstools.sync.tasks.SyncServiceTaskManager
import org.valnoria.ldstools.ui.menu.DrawerMenu
import org.valnoria.ldstools.util.FileUtil
import org.valnoria.ldstools.util.PerformanceLog
import org.valnoria.ldstools.util.TempleRecommendUtil
import org.valnoria.ldstools.webservice.LDSToolsServices
import org.valnoria.ldstools.webservice.ServiceError
import org.valnoria.ldstools.webservice.ServiceException
import org.valnoria.ldstools.webservice.SkipUnitSyncRuntimeException
import org.valnoria.ldstools.webservice.annotation.LDSCustomListSync
import org.valnoria.ldstools.webservice.calendar.LDSCalendarSync
import timber.log.Timber

/**
 * Collaborators come in through the constructor; the class is both the background task and the
 * SyncServiceTaskManager that every submitted task reports to.
 */
class LDSToolsSync(
    private val application: Application,
    private val databaseManager: DatabaseManager,
    private val prefs: Prefs,
    private val ldsToolsServices: LDSToolsServices,
    private val fileUtil: FileUtil,
    private val syncLog: PerformanceLog,
    private val calendarInitTask: CalendarInitTask,
    private val reportStakeStatisticsTask: ReportStakeStatisticsTask,
    private val databaseCleanupTask: DatabaseCleanupTask,
    private val imageCleanupCacheTask: ImageCleanupCacheTask,
    private val currentUserDetailSyncTask: CurrentUserDetailSyncTask,
    private val missionaryUnitsSyncTask: MissionaryUnitsSyncTask,
    private val unitSyncTaskProvider: Provider<MemberDetailsAndCallingsSyncTask>,
    private val customListSync: LDSCustomListSync,
    private val calendarSync: LDSCalendarSync,
    private val customListSyncTask: CustomListSyncTask,
    private val organizationStructureManager: OrganizationStructureManager,
    private val unitManager: LdsUnitManager,
    private val analytics: Analytics,
    private val templeRecommendUtil: TempleRecommendUtil,
    private val missionaryReferralsSyncTask: MissionaryReferralsSyncTask,
    private val allTempleDetailsSyncTask: AllTempleDetailsSyncTask,
    private val allTempleScheduleSyncTask: AllTempleSchedulesSyncTask,
    private val myAssignedTempleSyncTask: MyAssignedTempleSyncTask,
    private val myHtvtSyncTask: MyHtvtSyncTask,
    private val drawerMenu: DrawerMenu
) :
    AsyncTask<Void?, SyncProgress?, Boolean?>(),
    SyncServiceTaskManager {

    // The MSG_ values are the `what` codes of the Messages sent to the attached handler.
    companion object {
        const val MSG_UPDATE = 10
        const val MSG_DONE = 20
        const val MSG_ERROR = 30
        const val MSG_FINGERPRINT_MISSING = 40

        const val DEFAULT_SYNC_TASK_COUNT = 20

        private const val DATABASE_NAME = "ldstoolz"
        /**
         * Every task writes into this temporary database, which replaces DATABASE_NAME only after
         * an error-free sync.
         */
        private const val SYNC_TEMP_DATABASE_NAME = "sync-ldstoolz"
        /**
         * The wait limit, in milliseconds, applied to each executor pool in turn when it shuts
         * down.
         */
        private const val TEN_MINUTES = 600000L
    }

    // Each submitted task is registered with beforeSubmit and released with taskCompleted;
    // awaitCompletion marks the phase boundaries in syncData, and kill is called on failure.
    private val inverseSemaphore: InverseSemaphore by lazy {
        InverseSemaphore()
    }
    private lateinit var handler: Handler
    // Sized from prefs.syncThreadCount and created on first use. Once it is shut down, at the end
    // of syncData or by killSyncThreads, it cannot accept tasks again, so an instance supports
    // only one sync.
    private val webServiceExecutorService: ExecutorService by lazy {
        Executors.newFixedThreadPool(prefs.syncThreadCount)
    }
    // Runs tasks whose taskSyncExecutor is DATABASE_WRITER, with two threads.
    private val databaseWriterExecutorService: ExecutorService by lazy {
        Executors.newFixedThreadPool(2)
    }
    // Set only once, by fireSyncFailure, and read through the synchronized isStopRequested getter
    // so that worker threads see the change.
    private var stopRequested = false

    // Both ids are filled in by the init tasks through the setters at the bottom of this class.
    // They are saved to prefs only after a successful database swap.
    private var userIndividualLdsId: Long = 0
    private var userUnit: Long = 0

    // Starts as the value passed to setData, is overwritten by the first task failure or a caught
    // exception, and decides which message onPostExecute sends.
    private var serviceError: ServiceError = ServiceError.NONE
    private var servicesExpiring = false
    private var calendarServiceAvailable = false

    // If a task fails, remember the exception for later reference..for analytics
    private var lastErrorException: Exception? = null

    // Ids of the units to sync; units and stakeUnits are filtered against it, so an empty set
    // means no per-unit tasks run.
    private var unitsToSync: Set<Long> = mutableSetOf()

    // taskCountCurrent counts finished steps and taskCountTotalCurrentSync counts submitted ones.
    // taskCountTotalPreviousSync is the total from the last sync and serves as an estimate, so
    // with 60 tasks last time and 12 submitted so far, the progress shows x/60 instead of x/12.
    private var taskCountCurrent = 0
    private var taskCountTotalCurrentSync = 0
    private var taskCountTotalPreviousSync = 0
    private var lastProgress: SyncProgress? = null
    // Provided by the init tasks through setUnits and setStakeUnits.
    private var units: List<LdsUnit> = emptyList()
    private var stakeUnits: List<LdsUnit> = emptyList()

    // True only while the AsyncTask status is RUNNING.
    val isSyncActive: Boolean
        get() = status == AsyncTask.Status.RUNNING

    override fun getContext(): Context = application

    // If progress was already published before this handler arrived, the last value is replayed so
    // that the new handler shows the current state at once.
    fun attach(handler: Handler) {
        this.handler = handler
        lastProgress?.also { publishProgress(it) }
    }

    // A null unit set becomes an empty set, so no unit-specific tasks will be submitted.
    fun setData(
        unitsToSync: Set<Long>?,
        servicesExpiring: Boolean,
        calendarServiceAvailable: Boolean,
        serviceError: ServiceError
    ) {
        this.servicesExpiring = servicesExpiring
        this.calendarServiceAvailable = calendarServiceAvailable
        this.serviceError = serviceError
        if (unitsToSync == null) {
            this.unitsToSync = HashSet()
        } else {
            this.unitsToSync = unitsToSync
        }
    }

    // FINGERPRINT_MISSING has to be checked first, because it is also not NONE and would otherwise
    // fall into the generic MSG_ERROR branch.
    override fun onPostExecute(result: Boolean?) {
        Timber.i("LDS Tools Sync finished with result: %s", result)
        analytics.clearDimensions()
        logResults(result)
        when {
            serviceError == ServiceError.FINGERPRINT_MISSING -> {
                sendHandlerMessage(handler.obtainMessage(MSG_FINGERPRINT_MISSING, serviceError))
            }
            serviceError != ServiceError.NONE -> sendHandlerMessage(handler.obtainMessage(MSG_ERROR, serviceError))
            else -> sendHandlerMessage(handler.obtainMessage(MSG_DONE, 0, 0))
        }
    }

    // A null result is logged as "Failed" but without a reason; the failure reason and exception
    // text are added only for an explicit false.
    private fun logResults(result: Boolean?) {
        val params: MutableMap<String, String> = mutableMapOf()
        params["Results"] = if (result == true) "Success" else "Failed"
        if (result == false) {
            params["Failure reason"] = serviceError.toString()
            val lastException = lastErrorException
            if (lastException != null) {
                val msg = lastException.message
                if (msg != null) {
                    params["Last Sync Exception"] = msg
                }
            }
        }
        analytics.postEvent("Sync Results", params)
    }

    // Only the first value is used. The Message carries currentTask as arg1, totalTasks as arg2
    // and the text as obj.
    override fun onProgressUpdate(vararg values: SyncProgress?) {
        values.firstOrNull()?.apply {
            lastProgress = this
            sendHandlerMessage(handler.obtainMessage(MSG_UPDATE, currentTask, totalTasks, message))
        }
    }

    private fun sendHandlerMessage(message: Message?) {
        message?.apply {
            handler.sendMessage(this)
        }
    }

    // Every failure path ends here as a false return together with a serviceError; syncData itself
    // reports failures only through serviceError.
    override fun doInBackground(vararg params: Void?): Boolean {
        analytics.postEvent("Sync Started", hashMapOf<String, String>().apply {
            put("App Versioncode", 34103.toString())
        })
        // Clears state from any earlier run, and removes a sync directory left behind by an
        // interrupted run.
        syncLog.reset()
        lastErrorException = null
        deleteSyncDir()
        try {
            val startTime = System.currentTimeMillis()
            // Publishes 0 of the estimated total, which also delivers the first message to the
            // handler.
            updateProgress("Sync Data...", R.string.sync_progress)
            syncData()
            updateProgress("Finished", R.string.sync_complete)
            val totalTime = System.currentTimeMillis() - startTime
            Timber.i("===== Finished: Total sync time: " + totalTime + "ms =====")
            prefs.saveSyncStats(System.currentTimeMillis(), totalTime)

            syncLog.showStats()
            // The calendar and expiry warnings are applied only when there is no real error.
            // Expiring is set second, so it wins when both are true.
            if (serviceError == ServiceError.NONE) {
                if (!calendarServiceAvailable) {
                    serviceError = ServiceError.CALENDAR_SERVICE_UNAVAILABLE
                }
                if (servicesExpiring) {
                    serviceError = ServiceError.SERVICES_EXPIRING
                }
            }
            drawerMenu.refreshMenuItems(true)
            prefs.defaultDeviceLanguage = Locale.getDefault().language
            if (prefs.isAdditionalUnitEnabled) {
                prefs.syncedAdditionalUnit = prefs.selectedAdditionalUnit
            }
            // Returns false for the warnings too, so onPostExecute sends them as MSG_ERROR.
            return serviceError == ServiceError.NONE
        } catch (e: ServiceException) {
            serviceError = e.errorCode
            Timber.e(e, "Sync error")
            return false
        } catch (e: SSLPeerUnverifiedException) {
            serviceError = ServiceError.BAD_HTTPS_CERTIFICATE
            Timber.e(e, "Error during sync: [" + e.message + "]")
            return false
        } catch (e: SQLiteException) {
            serviceError = ServiceError.DATABASE_ERROR
            Timber.e(e, "Error during sync: [" + e.message + "]")
            return false
        } catch (e: Exception) {
            serviceError = ServiceError.SERVICE_UNAVAILABLE
            Timber.e(e, "Error during sync: [" + e.message + "]")
            return false
        }
    }

    // A failed delete is only logged, so the sync continues. FileUtils.deleteDirectory does
    // nothing when the directory does not exist.
    private fun deleteSyncDir() {
        val syncDir = fileUtil.syncDir
        try {
            FileUtils.deleteDirectory(syncDir)
        } catch (e: IOException) {
            Timber.e(e, "Unable to delete sync directory: " + syncDir.path)
        }
    }

    /*
   *  The init sync is responsible for getting the list of units, and the user info
   */
    private fun syncInit() {
        // These tasks run on the calling thread instead of a pool, so units, user ids and
        // organization structure are known before syncData submits anything else.
        Timber.i("=== Performing Initial Sync ===")
        missionaryUnitsSyncTask.createTask(this).run()
        currentUserDetailSyncTask.createTask(this, unitsToSync).run()
        saveOrganizationStructure()
        Timber.i("=== Finished Initial Sync ===")

        // A failure reported by the init tasks through onSyncServiceTaskFailed leaves serviceError
        // set; throwing turns it into a false result in doInBackground.
        if (serviceError != ServiceError.NONE) {
            throw ServiceException(serviceError)
        }
    }

    /*
   *  The main sync task that gets everything else we need
   */
    private fun syncData(): Boolean {
        // Steps run in a fixed order: refresh lists and calendar, clean the temp database, run the
        // init tasks, then three task phases separated by awaitCompletion, and finally the swap.
        Timber.i("Syncing existing data...")

        // List Info
        if (!customListSync.syncIgnoreErrors()) {
            // A failed list or calendar refresh aborts before the sync database is touched.
            throw ServiceException(ServiceError.SERVICE_UNAVAILABLE)
        }

        // Calendar info
        if (!calendarSync.sync(LDSCalendarSync.SyncMode.UPDATE_ATTRIBUTES_ONLY)) {
            throw ServiceException(ServiceError.SERVICE_UNAVAILABLE)
        }

        // Sync new data, so clean out the sync database
        Timber.i("Syncing new data...")
        // Empties the temporary database so that tasks write into a fresh copy.
        databaseManager.cleanLdsToolzSyncDatabase()

        // Init sync: units and user info
        syncInit()
        // Puts the semaphore into a clean state before the counted phases start.
        inverseSemaphore.reset()
        Timber.i("Completed Init Sync")

        // Resets the counters after the init phase, so the init tasks do not count toward
        // progress.
        taskCountCurrent = 0
        taskCountTotalCurrentSync = 0
        taskCountTotalPreviousSync = prefs.lastSyncTaskCount

        // Swap Databases and thumbnails at the end
        incrementTotalTaskCount("Swap Databases")
        incrementTotalTaskCount("Swap Thumbnails")

        submitTask(missionaryReferralsSyncTask.init(this))
        submitTask(allTempleDetailsSyncTask.init(this))
        submitTask(allTempleScheduleSyncTask.init(this))
        // userUnit was set by the init tasks, which is why this task can only be built after
        // syncInit.
        submitTask(myAssignedTempleSyncTask.init(this, userUnit))
        submitTask(myHtvtSyncTask.init(this))
        if (calendarServiceAvailable) {
            submitTask(calendarInitTask.init(this))
        }

        // A new MemberDetailsAndCallingsSyncTask from the provider is created for each unit whose
        // id is in unitsToSync.
        for (unit in units) {
            if (unitsToSync.contains(unit.id)) {
                submitTask(unitSyncTaskProvider.get().createTask(this, unit))
            }
        }

        // Wait for the submitted tasks to complete
        inverseSemaphore.awaitCompletion()

        // Clean up the sync database
        submitTask(databaseCleanupTask.createTask(this))

        // Wait for database cleanup task to complete before proceeding
        inverseSemaphore.awaitCompletion()

        // Report the statistics
        val units = mutableListOf<LdsUnit>()
        // Only the stake units selected for this sync are reported.
        for (unit in stakeUnits) {
            if (unitsToSync.contains(unit.id)) {
                units.add(unit)
            }
        }
        submitTask(reportStakeStatisticsTask.createTask(this, units))

        submitTask(imageCleanupCacheTask.createTask(this, SYNC_TEMP_DATABASE_NAME))
        submitTask(customListSyncTask.createTask(this))

        // Wait for the tasks to completely finish before running the
        // swap routine
        inverseSemaphore.awaitCompletion()
        // Orderly shutdown: queued tasks still run, and each pool is waited on for up to ten
        // minutes.
        webServiceExecutorService.shutdown()
        webServiceExecutorService.awaitTermination(TEN_MINUTES, TimeUnit.MILLISECONDS)
        databaseWriterExecutorService.shutdown()
        databaseWriterExecutorService.awaitTermination(TEN_MINUTES, TimeUnit.MILLISECONDS)
        // The working directory is removed whether or not the sync succeeded.
        deleteSyncDir()

        // try and swap the databases
        if (serviceError == ServiceError.NONE) { // Only if there were no sync errors should we finalize the databases
            // After a failure this block is skipped, so the live database and thumbnails remain as
            // they were before the sync.
            databaseManager.swapSyncDatabases(DATABASE_NAME, SYNC_TEMP_DATABASE_NAME)
            incrementProgress("Swap Databases")

            // Swap the thumbnails
            swapThumbnailsAndClearCache()
            incrementProgress("Swap Thumbnails")

            // Save user info and progress
            prefs.saveUserInfo(userIndividualLdsId, userUnit)
            // This total becomes the next sync's progress estimate.
            prefs.lastSyncTaskCount = taskCountTotalCurrentSync

            // make sure the progress is at 100%
            val greatestTotal = taskCountTotalCurrentSync.coerceAtLeast(taskCountTotalPreviousSync)
            if (taskCountCurrent < greatestTotal) {
                taskCountCurrent = greatestTotal
                incrementProgress("Push progress to 100%")
            }
        }
        // Returns true even after a failure; doInBackground reads the outcome from serviceError.
        return true
    }

    // The old thumbnail directory is deleted before the temp directory is moved into its place,
    // and the Glide disk cache is cleared because the files behind it have changed. clearDiskCache
    // has to run off the main thread, which holds here inside doInBackground. An IOException is
    // only logged, so the database swap still counts as a success.
    private fun swapThumbnailsAndClearCache() {
        try {
            templeRecommendUtil.resetCurrentUserTempleRecommend()
            val thumbnailsDir = fileUtil.thumbnailsDir
            val tempThumbnailsDir = fileUtil.tempThumbnailsDir
            /* Delete old thumbnail directory */FileUtils.deleteDirectory(thumbnailsDir)
            /* Move the tmp thumbnail directory to thumbnail directory */FileUtils.moveDirectory(
                tempThumbnailsDir,
                thumbnailsDir
            )
            /* Clean up the glide cache */
            GlideApp.get(application).clearDiskCache()
            /* Mark the thumbnails of the user's unit as downloaded */unitManager.thumbnailsDownloaded(userUnit)
        } catch (e: IOException) {
            Timber.e(e, "Error swapping thumbnails")
        }
    }

    // A group with an empty class list is stored as a single row with the group as its own class.
    // A group with classes gets one row per class, and a group whose classes are null is skipped.
    // Missing ids become 0.
    private fun saveOrganizationStructure() {
        for (structure in ldsToolsServices.organizationStructure) {
            if (structure.classes?.isEmpty() == true) {
                val orgStructure = OrganizationStructure()
                orgStructure.parentId = structure.groupId?.toInt() ?: 0
                orgStructure.parentName = structure.name
                orgStructure.classId = structure.groupId ?: 0
                orgStructure.className = structure.name
                organizationStructureManager.save(orgStructure, SYNC_TEMP_DATABASE_NAME)
            } else {
                structure.classes?.forEach { organizationClass ->
                    val orgStructure = OrganizationStructure()
                    orgStructure.parentId = structure.groupId?.toInt() ?: 0
                    orgStructure.parentName = structure.name
                    orgStructure.classId = organizationClass.classId?.toInt() ?: 0
                    orgStructure.className = organizationClass.name
                    organizationStructureManager.save(orgStructure, SYNC_TEMP_DATABASE_NAME)
                }
            }
        }
    }

    // Called on a worker thread. Follow-up tasks are registered through submitTask before this
    // task's taskCompleted, so they are waited for within the same phase.
    override fun onSyncServiceTaskComplete(task: SyncServiceTask) {
        // execute any tasks that need to be spawned as a result of this task
        task.nextTasks?.filterNotNull()?.forEach { newTask -> submitTask(newTask) }
        inverseSemaphore.taskCompleted()
        incrementProgress(task.taskName)
    }

    // After a stop request, tasks are dropped without being counted or registered. An executor
    // kind that is not matched falls back to the web-service pool.
    private fun submitTask(task: SyncServiceTask) {
        if (isStopRequested) {
            Timber.i("Rejecting submitted task [%s] because stopRequested == true", task.taskName)
            return
        }

        incrementTotalTaskCount(task.taskName)
        inverseSemaphore.beforeSubmit()

        when (task.taskSyncExecutor) {
            SyncExecutor.WEB_SERVICE -> webServiceExecutorService.execute(task)
            SyncExecutor.DATABASE_WRITER -> databaseWriterExecutorService.execute(task)
            else -> webServiceExecutorService.execute(task)
        }
    }

    // Synchronized because worker threads call it concurrently through onSyncServiceTaskComplete.
    @Synchronized
    private fun incrementTotalTaskCount(taskName: String?) {
        taskCountTotalCurrentSync++
        Timber.i("SYNC Progress: Adding new task %s,  New total= %s", taskName, taskCountTotalCurrentSync)
    }

    // Shares the instance lock with incrementTotalTaskCount, fireSyncFailure and isStopRequested.
    @Synchronized
    private fun incrementProgress(taskName: String?) {
        taskCountCurrent++
        updateProgress(taskName, R.string.sync_progress)
    }

    private fun updateProgress(taskName: String?, msgStrId: Int) {
        /* We may end up exceeding our total count since we're using estimates
           We need to make sure that doesn't happen
           (e.g. if we expect 200 tasks and have 205, the dialog will show 205/200) */
        val totalCount = taskCountTotalCurrentSync.coerceAtLeast(taskCountTotalPreviousSync)
        Timber.i("SYNC Progress: %s/%s (%s) ", taskCountCurrent, totalCount, taskName)
        // publishProgress hands the value to the main thread; lastProgress is also kept here so
        // that attach can replay it.
        val progress = SyncProgress(taskCountCurrent, totalCount, application.getString(msgStrId))
        publishProgress(progress)
        lastProgress = progress
    }

    // A SkipUnitSyncRuntimeException removes that unit from the temporary database and lets the
    // sync carry on. Any other exception stops the whole sync, and the exception is kept for the
    // analytics event.
    override fun onSyncServiceTaskFailed(task: SyncServiceTask?, taskServiceError: ServiceError, e: Exception) {
        if (e is SkipUnitSyncRuntimeException) {
            // Drop the failing unit instead of failing the whole sync
            val failingUnit = e.failingUnit
            unitManager.delete(failingUnit, SYNC_TEMP_DATABASE_NAME)
            return
        }

        task?.apply {
            Timber.e(e, "SYNC Failure from task [%s]", taskName)
        }
        lastErrorException = e
        // Called before fireSyncFailure so that a thread blocked in awaitCompletion does not keep
        // waiting for tasks that will never finish.
        inverseSemaphore.kill()
        fireSyncFailure(taskServiceError)
    }


    // Only the first failure takes effect; later ones find stopRequested already set, so
    // serviceError keeps the first error.
    @Synchronized
    private fun fireSyncFailure(serviceError: ServiceError) {
        if (!stopRequested) {
            this.serviceError = serviceError
            stopRequested = true
            killSyncThreads()
        }
    }

    @get:Synchronized
    override val isStopRequested: Boolean
        get() = stopRequested

    // shutdownNow interrupts running tasks and drops queued ones; the dropped tasks never reach
    // onSyncServiceTaskComplete.
    private fun killSyncThreads() {
        webServiceExecutorService.shutdownNow()
        databaseWriterExecutorService.shutdownNow()
    }

    // The setters below are called by the init tasks to hand their results back to this sync.
    override fun setUserIndividualLdsId(userIndividualLdsId: Long) {
        this.userIndividualLdsId = userIndividualLdsId
    }

    override fun setUserUnit(userUnit: Long) {
        this.userUnit = userUnit
    }

    override fun setUnits(units: List<LdsUnit>) {
        this.units = units
    }

    override fun setStakeUnits(units: List<LdsUnit>) {
        this.stakeUnits = units
    }
}

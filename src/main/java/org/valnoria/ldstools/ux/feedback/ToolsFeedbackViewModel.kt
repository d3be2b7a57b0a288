/*
 * Builds the data for a feedback screen: app details, the feedback email, category labels, account
 * and unit details, and a zipped log attachment. All of this is gathered once inside a cold flow
 * that runs on the IO dispatcher and is exposed as a StateFlow that stays null until the single
 * FeedbackDetail arrives. The dev-mode preference is read first because it decides both whether
 * the sync file joins the log zip and whether the dev send-email option is shown.
 */
package org.valnoria.ldstools.ux.feedback

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldstools.R
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.core.common.FileUtil2
import org.valnoria.ldstools.core.common.config.ToolsConfig
import org.valnoria.ldstools.model.config.FeatureConfig
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldstools.model.repository.UserRepository
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.mobile.about.util.AdditionalDetails
import org.valnoria.mobile.about.util.ApplicationInformation
import org.valnoria.mobile.about.util.Categories
import org.valnoria.mobile.about.util.FeedbackDetail
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.log.FileLogWriter
import org.valnoria.mobile.util.LdsZipUtil

@HiltViewModel
class ToolsFeedbackViewModel @Inject constructor(
    private val application: Application,
    private val toolsConfig: ToolsConfig,
    private val authenticationManager: AuthenticationManager,
    private val individualRepository: IndividualRepository,
    private val unitRepository: UnitRepository,
    private val userRepository: UserRepository,
    private val zipUtil: LdsZipUtil,
    private val fileUtil: FileUtil2,
    private val featureConfig: FeatureConfig,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    analytics: Analytics,
) : ViewModel() {

    /**
     * Runs once per ViewModel instance, so a recreated screen that keeps the same ViewModel does
     * not log the event again.
     */
    init {
        analytics.logEvent("Contact Us")
    }

    /**
     * Repository reads and zipping run inside this block, which is why it is moved to
     * Dispatchers.IO; collectors see null until the emit completes.
     */
    val feedbackDetailsFlow: StateFlow<FeedbackDetail?> = flow {
        // Only the first value is taken; an empty flow or a null value both count as dev mode off.
        val devMode = devicePreferenceDataSource.devModeFlow.firstOrNull() ?: false
        emit(
            FeedbackDetail(
                applicationInformation = ApplicationInformation(
                    name = application.getString(R.string.app_name),
                    versionName = "5.0.3-(104611.1464017)",
                    versionCode = 104611,
                    buildTime = DateUtils.formatDateTime(
                        application,
                        1714403229367L,
                        DATE_FORMAT_FLAGS,
                    ),
                    packageName = "org.valnoria.ldstools",
                ),
                feedbackEmail = toolsConfig.feedbackEmail.orEmpty(),
                categories = getCategories(),
                additionalDetails = getAdditionalDetails(),
                attachments = getAttachments(devMode),
                authority = application.getString(R.string.file_provider),
                showDevSendEmail = devMode,
            )
        )
    }.flowOn(Dispatchers.IO).stateInDefault(viewModelScope, null)

    /**
     * List order is the order the seven labels are offered in.
     */
    private fun getCategories(): Categories =
        Categories(
            arrayListOf(
                application.getString(R.string.feedback_category_how_do_i),
                application.getString(R.string.feedback_category_compliment),
                application.getString(R.string.feedback_category_feature_request),
                application.getString(R.string.feedback_category_bug),
                application.getString(R.string.feedback_category_sign_in_and_update_issue),
                application.getString(R.string.finance),
                application.getString(R.string.feedback_category_other),
            )
        )

    /**
     * Each entry is a label/value pair; a missing username becomes an empty string.
     */
    private suspend fun getAdditionalDetails(): AdditionalDetails {
        val additionalDetails = arrayListOf(
            "ChurchAccount Username" to (authenticationManager.getCurrentUsername()?.value ?: ""),
            "UUID" to userRepository.getUuid(),
        )

        // With two callings, the default separator gives "N1 O1 U1, N2 O2 U2"; no callings gives
        // an empty string.
        val callings = individualRepository.findCallingsForIndividual(userRepository.getUuid())
        additionalDetails.add("Positions" to callings.joinToString { "${it.name} ${it.organizationName} ${it.unitName}" })

        val assignedUnits = unitRepository.findAllAssignedUnits()
        // A unit named "Ward" with number 123 becomes "Ward (123)".
        additionalDetails.add("Assigned Units" to assignedUnits.joinToString { "${it.name} (${it.unitNumber})" })

        additionalDetails.add("Feature Flags" to featureConfig.showAllValues())
        // A missing instance id is written as the literal text "null" rather than left blank.
        additionalDetails.add("App Instance" to (userRepository.getAppInstanceId() ?: "null"))

        return AdditionalDetails(additionalDetails)
    }

    /**
     * Returns an empty list when no temp path is available or zipping fails, so the feedback goes
     * without attachments.
     */
    private fun getAttachments(
        devMode: Boolean,
    ): ArrayList<File> {
        val result = arrayListOf<File>()

        fileUtil.getTempPath("logs.zip")?.toFile()?.let { tempZipFile ->
            val logsFiles = FileLogWriter.getLogFiles(application).toMutableList()

            // In dev mode the sync file is bundled with the logs
            if (devMode) {
                // The sync file is added only when it exists, keeping a missing file out of the
                // zip input.
                val syncFile = fileUtil.getFilesSyncFile("sync.json")
                if (syncFile.exists()) {
                    logsFiles.add(syncFile)
                }
            }

            // The zip is attached only when zipFiles reports success; otherwise nothing is
            // attached.
            if (zipUtil.zipFiles(logsFiles, tempZipFile)) {
                result.add(tempZipFile)
            }
        }

        return result
    }

    companion object {
        /**
         * Combines the flags so the formatted build time shows the time, the date and the year
         * together.
         */
        const val DATE_FORMAT_FLAGS = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
    }
}

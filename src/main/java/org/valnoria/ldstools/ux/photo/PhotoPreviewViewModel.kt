/*
 * Backs a photo preview screen that shows a household tab and, when an individual UUID is present
 * in saved state, an individual tab in front of it. Photo info and edit-permission flows come from
 * the repositories on the IO dispatcher, and the permission flows also cache their latest result
 * in public fields. User actions become events on two per-type channels that the UI collects. The
 * photo path runs take or select, then copy, then crop, then process the cropped photo, which
 * sends an upload event. The selected tab lives in a state flow that is combined with a refresh
 * flow.
 */
package org.valnoria.ldstools.ux.photo

import android.net.Uri
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.analytics.Analytics
import org.valnoria.ldstools.model.data.photo.PhotoType
import org.valnoria.ldstools.model.data.photo.PhotoType.HOUSEHOLD
import org.valnoria.ldstools.model.data.photo.PhotoType.INDIVIDUAL
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.household.HouseholdRepository
import org.valnoria.ldstools.model.repository.individual.IndividualRepository
import org.valnoria.ldstools.model.repository.photo.HouseholdPhotoInfo
import org.valnoria.ldstools.model.repository.photo.IndividualPhotoInfo
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.delegate.savedState
import org.valnoria.mobile.flow.RefreshFlow
import timber.log.Timber

class PhotoPreviewViewModel @ViewModelInject constructor(
    private val individualRepository: IndividualRepository,
    private val householdRepository: HouseholdRepository,
    private val photoRepository: PhotoRepository,
    private val userPrefs: UserPrefs,
    private val analytics: Analytics,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Stays null until the matching getEdit…PhotoFlow has been collected and has emitted, because
     * only its onEach assigns it.
     */
    var canEditHouseholdPhoto: Boolean? = null
        private set
    var canEditIndividualPhoto: Boolean? = null
        private set
    /**
     * When this is null, the individual flows are empty, no individual tab is listed and
     * INDIVIDUAL actions do nothing.
     */
    val individualUuid: String? by savedStateHandle.savedState("individualUuid")
    val householdUuid: String by savedStateHandle.requireSavedState("householdUuid")
    val unitNumber: Long by savedStateHandle.requireSavedState("unitNumber")
    val photoType: PhotoType? by savedStateHandle.savedState("photoType")

    /**
     * This must stay below photoType and individualUuid, because getStartingPosition reads those
     * delegated properties during construction and their delegates would not yet exist.
     */
    private val _selectedTab: MutableStateFlow<Int> = MutableStateFlow(getStartingPosition())
    /**
     * Combined in getSelectedTab, so each refresh emission re-sends the current tab position even
     * when the position has not changed.
     */
    private val selectedTabRefreshFlow = RefreshFlow()

    private val _individualEventChannel = ViewModelChannel<IndividualEvent>(this)
    val individualEventChannel: ReceiveChannel<IndividualEvent> = _individualEventChannel

    private val _householdEventChannel = ViewModelChannel<HouseholdEvent>(this)
    val householdEventChannel: ReceiveChannel<HouseholdEvent> = _householdEventChannel

    fun getIndividualPhotoFlow(): Flow<IndividualPhotoInfo> =
        individualUuid?.let {
            photoRepository.getIndividualPhotoInfoFlow(it)
                .flowOn(Dispatchers.IO)
        } ?: emptyFlow()

    fun getHouseholdPhotoFlow(): Flow<HouseholdPhotoInfo> = photoRepository.getHouseholdPhotoInfoFlow(householdUuid)
        .flowOn(Dispatchers.IO)

    /**
     * transformLatest drops the running permission flow and starts a new one whenever the proxy
     * status changes.
     */
    fun getEditIndividualPhotoFlow(): Flow<Boolean> =
        individualUuid?.let { uuid ->
            individualRepository.isIndividualProxyFlow(uuid)
                .transformLatest { isIndividualProxy ->
                    emitAll(
                        individualRepository.canEditPhotoFlow(uuid, householdUuid)
                            .mapLatest {
                                // A null flag counts as false. For example, a proxy individual
                                // with canEdit true and proxyEdit off gives false, and the same
                                // values for a non-proxy individual give true.
                                if (isIndividualProxy == true)
                                    userPrefs.proxyEdit && it == true
                                else
                                    it == true
                            }
                    )
                }
                .flowOn(Dispatchers.IO)
                .onEach {
                    canEditIndividualPhoto = it
                }
        } ?: emptyFlow()

    /**
     * Follows the same proxy gating as getEditIndividualPhotoFlow, using the household repository.
     */
    fun getEditHouseholdPhotoFlow(): Flow<Boolean> = householdRepository.isHouseholdProxyFlow(householdUuid)
        .transformLatest { isHouseholdProxy ->
            emitAll(
                householdRepository.canEditPhotoFlow(householdUuid)
                    .mapLatest {
                        if (isHouseholdProxy == true)
                            userPrefs.proxyEdit && it == true
                        else
                            it == true
                    }
            )
        }
        .flowOn(Dispatchers.IO)
        .onEach {
            canEditHouseholdPhoto = it
        }

    /**
     * The list is [INDIVIDUAL, HOUSEHOLD] when an individual exists and [HOUSEHOLD] otherwise, so
     * tab indexes line up with getStartingPosition.
     */
    fun getTabs(): Flow<List<PhotoType>> = flow {
        val tabs = mutableListOf(PhotoType.HOUSEHOLD)
        if (individualUuid != null)
            tabs.add(0, PhotoType.INDIVIDUAL)
        emit(tabs.toList())
    }

    fun getSelectedTab(): Flow<Int> = combine(
        _selectedTab,
        selectedTabRefreshFlow,
    ) { selectedTab, _ -> selectedTab }

    /**
     * photoType HOUSEHOLD with an individual present gives 1, the second tab. Without an
     * individual, household is the only tab and starts at 0.
     */
    private fun getStartingPosition() =
        if (photoType == PhotoType.HOUSEHOLD && individualUuid != null)
            1 else 0

    fun onTabSelected(position: Int) {
        _selectedTab.value = position
    }

    /**
     * No event is sent when getTempPhotoFile returns null.
     */
    fun takePhoto(type: PhotoType) {
        when (type) {
            INDIVIDUAL ->
                getTempPhotoFile(type)?.let { _individualEventChannel.sendAsync(IndividualEvent.TakePhoto(it)) }

            HOUSEHOLD ->
                getTempPhotoFile(type)?.let { _householdEventChannel.sendAsync(HouseholdEvent.TakePhoto(it)) }
        }
    }

    fun getTempPhotoFile(type: PhotoType): File? {
        val uuid = when (type) {
            // Returns null from getTempPhotoFile itself when there is no individual.
            INDIVIDUAL -> individualUuid ?: return null
            HOUSEHOLD -> householdUuid
        }
        return photoRepository.getTempPhotoFile(uuid)
    }

    fun selectPhoto(type: PhotoType) {
        when (type) {
            INDIVIDUAL -> _individualEventChannel.sendAsync(IndividualEvent.SelectPhoto)
            HOUSEHOLD -> _householdEventChannel.sendAsync(HouseholdEvent.SelectPhoto)
        }
    }

    fun deletePhoto(type: PhotoType) {
        // The event is logged before the type check, so it is recorded even when an INDIVIDUAL
        // delete is skipped for lack of a UUID.
        analytics.logEvent("Photo Removed")

        when (type) {
            INDIVIDUAL ->
                individualUuid?.let { photoRepository.deleteIndividualPhoto(it, unitNumber) }

            HOUSEHOLD ->
                photoRepository.deleteHouseholdPhoto(householdUuid, unitNumber)
        }
    }

    /**
     * Makes getSelectedTab emit again through the refresh flow without changing the position.
     */
    fun touchSelectedTab() {
        selectedTabRefreshFlow.refresh()
    }

    /**
     * Copies the picked URI into a repository file and asks the UI to crop it. A null copy result
     * sends nothing, and the returned Job lets callers wait for the copy.
     */
    fun onPhotoSelected(type: PhotoType, uri: Uri?): Job = GlobalScope.launch(Dispatchers.Main) {
        when (type) {
            INDIVIDUAL -> {
                // Ends the coroutine without copying when there is no individual.
                val uuid = individualUuid ?: return@launch
                val file = photoRepository.copyPhoto(uuid, uri)
                if (file != null) {
                    _individualEventChannel.sendAsync(IndividualEvent.CropPhoto(file))
                }
            }

            HOUSEHOLD -> {
                val file = photoRepository.copyPhoto(householdUuid, uri)
                if (file != null) {
                    _householdEventChannel.sendAsync(HouseholdEvent.CropPhoto(file))
                }
            }
        }
    }

    /**
     * Only INDIVIDUAL can yield null here, since the household UUID is always set.
     */
    fun getUuid(type: PhotoType): String? =
        when (type) {
            INDIVIDUAL -> individualUuid
            HOUSEHOLD -> householdUuid
        }

    /**
     * Returns true only when type matches the saved photoType and a UUID exists, and an upload
     * event is sent only then. For example, photoType HOUSEHOLD with
     * processCroppedPhoto(INDIVIDUAL) returns false and sends no event.
     */
    fun processCroppedPhoto(type: PhotoType) = run {
        Timber.d("Processing photo for $type")
        if (type == photoType) {
            getUuid(type)?.let { uuid ->
                when (type) {
                    INDIVIDUAL -> _individualEventChannel.sendAsync(IndividualEvent.UploadPhoto(uuid))
                    HOUSEHOLD -> _householdEventChannel.sendAsync(HouseholdEvent.UploadPhoto(uuid))
                }
                return@run true
            }
        }
        false
    }

    /**
     * These are sealed so that the UI's when branches over the events can be exhaustive. Each step
     * of the take, select, crop and upload sequence has its own case.
     */
    sealed class IndividualEvent {
        class TakePhoto(val file: File) : IndividualEvent()
        object SelectPhoto : IndividualEvent()
        class CropPhoto(val file: File) : IndividualEvent()
        class UploadPhoto(val uuid: String) : IndividualEvent()
    }

    sealed class HouseholdEvent {
        class TakePhoto(val file: File) : HouseholdEvent()
        object SelectPhoto : HouseholdEvent()
        class CropPhoto(val file: File) : HouseholdEvent()
        class UploadPhoto(val uuid: String) : HouseholdEvent()
    }
}

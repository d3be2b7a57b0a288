/*
 * Supplies a bottom sheet with the missionaries assigned to one pros area, and turns taps on their
 * phone or message controls into one-shot events. The area id comes from saved state when the
 * object is built. Each list the repository emits is given photo URLs on the IO dispatcher before
 * it reaches the UI. The click handlers push events into a channel that the UI reads.
 */
package org.valnoria.ldstools.ux.missionary.phone

import androidx.hilt.Assisted
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class MissionaryPhoneBottomSheetDialogViewModel(
    private val missionaryRepository: MissionaryRepository,
    private val photoRepository: PhotoRepository,
    @Assisted savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(viewModel = this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    /**
     * requireNotNull throws when the key is absent, so the view model cannot exist without an area
     * id.
     */
    private val prosAreaId: Long = requireNotNull(savedStateHandle[PROS_AREA_ID]) { "Missing ProsAreaId" }

    fun getMissionariesFlow(): Flow<List<Missionary>> {
        // mapLatest cancels an unfinished photo lookup when a newer list arrives, so only the
        // newest list is emitted. The proxy-area flag is queried again for every emission.
        return missionaryRepository.getAssignedMissionariesForProsAreaIdFlow(prosAreaId).mapLatest { missionaries ->
            val isProxyArea = missionaryRepository.isProxyArea(prosAreaId)
            missionaries.forEach {
                // This changes the emitted Missionary objects in place. The adapter's diff
                // compares photoUrl, so setting it here affects rebinding.
                it.photoUrl = photoRepository.getMissionaryPhotoUrl(it.uuid, isProxyArea)
            }
            missionaries
        }.flowOn(Dispatchers.IO)
    }

    fun onPhoneClick(missionary: Missionary?) {
        // A null missionary sends nothing. The event is queued without suspending the caller.
        missionary?.let { _eventChannel.sendAsync(Event.CallMissionary(it)) }
    }

    fun onMessageClick(missionary: Missionary?) {
        missionary?.let { _eventChannel.sendAsync(Event.MessageMissionary(it)) }
    }

    sealed class Event {
        class CallMissionary(val missionary: Missionary) : Event()
        class MessageMissionary(val missionary: Missionary) : Event()
    }

    companion object {
        const val PROS_AREA_ID = "PROS_AREA_ID"
    }
}

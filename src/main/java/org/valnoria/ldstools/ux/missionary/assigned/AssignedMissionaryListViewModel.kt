/*
 * Exposes the assigned missionaries of the current unit and its child units as lists grouped by
 * area, and turns the screen's taps into one-shot events that the view reads from eventChannel. A
 * change of the current unit id in user prefs restarts the unit and missionary queries through
 * flatMapLatest. Each emitted list gets its photo URLs filled in before grouping, and this work
 * runs on the IO dispatcher. The click handlers take one grouped list and choose between acting
 * directly and asking for a number picker.
 */
package org.valnoria.ldstools.ux.missionary.assigned

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.*
import org.valnoria.ldstools.model.db.missionary.missionary.Missionary
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.ldstools.model.repository.missionary.MissionaryRepository
import org.valnoria.ldstools.model.repository.photo.PhotoRepository
import org.valnoria.ldstools.util.PlayServicesUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel

class AssignedMissionaryListViewModel(
    private val unitRepository: UnitRepository,
    private val missionaryRepository: MissionaryRepository,
    private val photoRepository: PhotoRepository,
    private val userPrefs: UserPrefs,
    playServicesUtil: PlayServicesUtil,
) : ViewModel() {

    sealed class Event {
        class ShowPhoto(val url: String) : Event()
        class ShowMap(val unitNumber: Long, val name: String) : Event()
        class SendEmail(val emailAddresses: List<String>) : Event()
        class CallPhone(val number: String) : Event()
        class MessagePhone(val number: String) : Event()
        class ShowNumberPicker(val prosAreaId: Long) : Event()
    }

    private val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel

    private val _playServicesInstalled = MutableStateFlow(playServicesUtil.isGooglePlayInstalled())
    val playServicesInstalledFlow: StateFlow<Boolean> = _playServicesInstalled

    /**
     * A getter, so each access builds a new flow; flatMapLatest drops the previous unit query when
     * the current unit id changes.
     */
    private val unitsFlow
        get() = userPrefs.currentUnitIdFlow
            .flatMapLatest { unitId ->
                unitRepository.getSelfAndChildUnitsFlow(unitId)
            }

    val missionaryListFlow: Flow<List<List<Missionary>>>
        get() = unitsFlow.flatMapLatest { units ->
            val unitNumbers = units.map { it.unitNumber }
            // If any unit in the set is a proxy, photo visibility is limited for every missionary
            // in the result, not just those of that unit.
            val isLimitVisibilityToProxy = units.any { it.proxy }

            missionaryRepository.getAssignedMissionariesForUnitNumbersFlow(unitNumbers)
                .mapLatest { missionaries ->
                    missionaries.forEach {
                        // Sets photoUrl on the Missionary objects in place; mapLatest cancels
                        // these lookups when a newer list arrives.
                        it.photoUrl = photoRepository.getMissionaryPhotoUrl(it.uuid, isLimitVisibilityToProxy)
                    }
                    // groupBy keeps the groups in the order each area id first appears, and
                    // missionaries with a null prosAreaId share one group.
                    missionaries
                        .groupBy { it.prosAreaId }
                        .values
                        .filter { it.isNotEmpty() }
                }
        }
            .flowOn(Dispatchers.IO)

    fun onMissionaryClicked(missionary: Missionary) {
        // Missionaries without a photo URL produce no event.
        missionary.photoUrl?.let { url ->
            _eventChannel.sendAsync(Event.ShowPhoto(url))
        }
    }

    fun onMapClicked(missionaries: List<Missionary>) {
        // Only the first missionary is read, so nothing is sent if it lacks a mission unit number
        // or name, even when others have them.
        missionaries
            .firstOrNull()
            ?.let { missionary ->
                missionary.missionUnitNumber?.let { missionUnitNumber ->
                    missionary.missionName?.let { missionName ->
                        _eventChannel.sendAsync(Event.ShowMap(missionUnitNumber, missionName))
                    }
                }
            }
    }

    fun onMessageClicked(missionaries: List<Missionary>) {
        // The set merges shared area numbers: two companions with the same number count once and
        // go straight to MessagePhone, while two different numbers open the picker for the first
        // missionary's area. No numbers sends nothing.
        val missionaryPhoneNumbers = missionaries.mapNotNull { it.areaPhoneNumber }.toSet()
        if (missionaryPhoneNumbers.size > 1) {
            missionaries
                .firstOrNull()
                ?.let { missionary ->
                    missionary.prosAreaId?.let { missionaryId ->
                        _eventChannel.sendAsync(Event.ShowNumberPicker(missionaryId))
                    }
                }
        } else {
            missionaryPhoneNumbers.firstOrNull()?.let { number ->
                _eventChannel.sendAsync(Event.MessagePhone(number))
            }
        }
    }

    fun onPhoneClicked(missionaries: List<Missionary>) {
        // Same choice as onMessageClicked, ending in CallPhone instead.
        val missionaryPhoneNumbers = missionaries.mapNotNull { it.areaPhoneNumber }.toSet()
        if (missionaryPhoneNumbers.size > 1) {
            missionaries
                .firstOrNull()
                ?.let { missionary ->
                    missionary.prosAreaId?.let { missionaryId ->
                        _eventChannel.sendAsync(Event.ShowNumberPicker(missionaryId))
                    }
                }
        } else {
            missionaryPhoneNumbers.firstOrNull()?.let { number ->
                _eventChannel.sendAsync(Event.CallPhone(number))
            }
        }
    }

    fun onEmailClicked(missionaries: List<Missionary>) {
        // Personal addresses come before area addresses, and the union drops duplicates while
        // keeping that first-seen order.
        val missionaryEmails = (missionaries.mapNotNull { it.personalEmailAddress } +
                missionaries.mapNotNull { it.areaEmailAddress })
            .union(mutableSetOf())
            .toList()

        // Sent even when the list is empty.
        _eventChannel.sendAsync(Event.SendEmail(missionaryEmails))
    }
}

/*
 * Backs the missionary screen: reports whether the current unit is a stake and turns user actions
 * into one-shot events on two channels the UI reads. A click to add a referral is checked for
 * connectivity first. When connected it goes to referralEventChannel; otherwise it, like a
 * discarded referral, goes to eventChannel. Acknowledging coaching only writes a user preference.
 */
package org.valnoria.ldstools.ux.missionary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.valnoria.ldstools.model.prefs.UserPrefs
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.network.NetworkUtil
import timber.log.Timber

class MissionaryViewModel(
    private val userPrefs: UserPrefs,
    private val networkUtil: NetworkUtil,
    internal val unitRepository: UnitRepository
) : ViewModel() {

    private val _eventChannel = ViewModelChannel<Event>(viewModel = this)
    val eventChannel: ReceiveChannel<Event> = _eventChannel
    sealed class Event {
        object NoNetwork : Event()
        object ReferralDiscarded : Event()
    }

    /**
     * Rendezvous channel: send suspends until the UI receives, so a New event is never buffered
     * for a later collector.
     */
    private val _referralEventChannel = Channel<ReferralEvent>(Channel.RENDEZVOUS)
    val referralEventChannel: ReceiveChannel<ReferralEvent> = _referralEventChannel
    sealed class ReferralEvent {
        object New : ReferralEvent()
    }

    /**
     * Re-queries the unit whenever the current unit id changes and drops the previous query. A
     * missing unit maps to false. The upstream work runs on Dispatchers.IO.
     */
    fun isStakeFlow(): Flow<Boolean> = userPrefs.currentUnitIdFlow
        .transformLatest { emitAll(unitRepository.findByUnitNumberFlow(it)) }
        .map { it?.isStakeUnit == true }
        .flowOn(Dispatchers.IO)

    override fun onCleared() {
        // Closing ends any collector looping over referralEventChannel.
        _referralEventChannel.close()
        super.onCleared()
    }

    fun addReferralClicked() {
        viewModelScope.launch {
            if (networkUtil.isConnected()) {
                _referralEventChannel.send(ReferralEvent.New)
            } else {
                _eventChannel.sendAsync(Event.NoNetwork)
            }
        }
    }

    fun referralDiscarded() {
        _eventChannel.sendAsync(Event.ReferralDiscarded)
    }

    fun referralCoachingAcknowledged() {
        Timber.d("User acknowledged coaching")
        userPrefs.isUserAwareOfMissionaryReferrals = true
    }

}

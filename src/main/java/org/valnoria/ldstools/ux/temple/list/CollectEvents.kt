package org.valnoria.ldstools.ux.temple.list

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.channels.ReceiveChannel
import org.valnoria.ldstools.TempleNavDirections

// Iterates without consuming, so the channel stays open when this collector stops.
internal suspend fun AllTemplesListFragment.collectEvents(channel: ReceiveChannel<AllTemplesViewModel.Event>) {
    // Runs until the channel closes or the coroutine is cancelled. Each event goes to only one
    // receiver.
    for (event in channel) {
        // Events other than ShowTemple are still taken off the channel, then dropped.
        when (event) {
            is AllTemplesViewModel.Event.ShowTemple -> findNavController().navigate(TempleNavDirections.actionToTempleDetailsFragment(event.unitNumber))
            else -> {}
        }
    }
}

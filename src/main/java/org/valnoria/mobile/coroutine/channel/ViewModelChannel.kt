/*
 * Wraps a Channel so that a view model can queue one-time events for its screen; every other
 * channel call goes straight to the wrapped channel.
 */
package org.valnoria.mobile.coroutine.channel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * A channel of one-time events from a view model to its screen. Events wait in the buffer until
 * the screen receives them; sendAsync sends from the view model's scope.
 */
class ViewModelChannel<E>(
    private val viewModel: ViewModel,
    private val channel: Channel<E> = Channel(Channel.BUFFERED),
) : Channel<E> by channel {
    /**
     * send suspends while the buffer is full instead of blocking the caller. A send still pending
     * is cancelled when the view model's scope ends.
     */
    fun sendAsync(element: E): Job = viewModel.viewModelScope.launch {
        channel.send(element)
    }
}

package org.valnoria.ldstools.ux.map.meetinghouse

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.valnoria.mobile.ext.LifecycleGroup

class MeetinghouseMapsFragment : Fragment() {

    private val viewModel: MeetinghouseMapsViewModel by viewModels()

    private fun setupViewModelObservers(
        group: LifecycleGroup,
        state: Lifecycle.State,
        flow: Flow<Any?>
    ) {
        // Collection restarts each time the owner reaches the given state and is cancelled when it
        // drops below, so values are not handled while stopped; a fresh collector instance is
        // built per restart.
        group.lifecycleOwner.lifecycleScope.launch {
            group.lifecycleOwner.repeatOnLifecycle(state) {
                flow.collect(MeetinghouseMapsCollector(this@MeetinghouseMapsFragment))
            }
        }
    }
}

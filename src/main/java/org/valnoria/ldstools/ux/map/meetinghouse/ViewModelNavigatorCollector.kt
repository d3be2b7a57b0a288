/*
 * Turns navigation actions emitted by the view model into calls on the fragment's NavController,
 * so such a flow can be collected straight into it.
 */
package org.valnoria.ldstools.ux.map.meetinghouse

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavigator

/**
 * Runs each navigation action the ViewModel emits against the fragment's NavController.
 */
class ViewModelNavigatorCollector<T>(
    private val fragment: MeetinghouseMapsFragment
) : FlowCollector<T> {

    /**
     * Null values are ignored, and a non-null value that is not a ViewModelNavigator throws at the
     * cast.
     */
    override suspend fun emit(value: T) {
        (value as ViewModelNavigator?)?.also { action ->
            fragment.context?.also {
                // Runs only while the fragment has a context, which is when it is attached.
                action.navigate(it, fragment.findNavController(), fragment.viewModel as ViewModelNav)
            }
        }
    }
}

/*
 * Drops a pin on the activity's map at each location the flow emits, collecting only while the
 * lifecycle owner is at least in the given state.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import org.valnoria.mobile.ext.LifecycleGroup

class SetupViewModelObserversCollectWhenStarted(
    private val group: LifecycleGroup,
    private val state: Lifecycle.State,
    private val flow: Flow<LatLng>,
    private val activity: DropPinOnMapActivity,
) {

    suspend fun run() {
        group.lifecycleOwner.repeatOnLifecycle(state) {
            flow.collect { latLng ->
                activity.dropPin(latLng)
            }
        }
    }
}

/*
 * Returns the activity's view-model store when invoked, reading the property at call time rather
 * than construction.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

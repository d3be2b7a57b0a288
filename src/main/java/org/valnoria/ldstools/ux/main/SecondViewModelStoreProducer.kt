/*
 * Returns the activity's view model store when invoked, so lookups through it are activity-scoped.
 */
package org.valnoria.ldstools.ux.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SecondViewModelStoreProducer(
    private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

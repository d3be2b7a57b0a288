/*
 * Returns the activity's own ViewModelStore whenever invoked, instead of capturing it at
 * construction.
 */
package org.valnoria.ldstools.ux.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Supplies view-model creation extras when invoked.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The given producer is used if set, otherwise the activity's defaults; either is read
        // anew on each call.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

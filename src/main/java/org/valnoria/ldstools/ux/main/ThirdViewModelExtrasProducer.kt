/*
 * Supplies view model creation extras from the given producer, falling back to the activity's
 * defaults only when no producer was passed.
 */
package org.valnoria.ldstools.ux.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ThirdViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (extrasProducer?.invoke()) ?: activity.defaultViewModelCreationExtras
    }
}

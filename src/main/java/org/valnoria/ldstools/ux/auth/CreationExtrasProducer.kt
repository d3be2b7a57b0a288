/*
 * Lazily supplies the creation extras used to build ViewModels for an activity.
 */
package org.valnoria.ldstools.ux.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    /**
     * A null producer, or one that returns null, falls back to the activity's default extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

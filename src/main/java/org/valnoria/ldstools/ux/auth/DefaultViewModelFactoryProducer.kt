/*
 * Lazily supplies the activity's default ViewModel factory, reading it on each call rather than at
 * construction.
 */
package org.valnoria.ldstools.ux.auth

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

private class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

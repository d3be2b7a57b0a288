/*
 * Returns the activity's default view-model factory each time it is invoked, so the factory is
 * read at call time.
 */
package org.valnoria.ldstools.ux.map.droppin

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

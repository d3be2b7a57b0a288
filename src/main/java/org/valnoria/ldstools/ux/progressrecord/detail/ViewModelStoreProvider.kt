/*
 * Resolves the ViewModelStore lazily: the owner producer runs on each call, so the current owner's
 * store is returned.
 */
package org.valnoria.ldstools.ux.progressrecord.detail

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

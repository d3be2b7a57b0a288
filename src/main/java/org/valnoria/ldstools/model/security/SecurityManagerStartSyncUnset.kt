/*
 * No-argument function object that always throws IllegalStateException when it is invoked.
 */
package org.valnoria.ldstools.model.security

internal object SecurityManagerStartSyncUnset : () -> Unit {
    override fun invoke() = error("startSync must be set")
}

/*
 * No-argument function object that always throws IllegalStateException when it is invoked.
 */
package org.valnoria.ldstools.model.security

internal object SecurityManagerShowBadActorWarningUnset : () -> Unit {
    override fun invoke() = error("showBadActorWarning must be set")
}

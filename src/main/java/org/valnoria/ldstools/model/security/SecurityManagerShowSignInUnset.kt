/*
 * No-argument function object that always throws IllegalStateException when it is invoked.
 */
package org.valnoria.ldstools.model.security

internal object SecurityManagerShowSignInUnset : () -> Unit {
    override fun invoke() = error("showSignIn must be set")
}

/*
 * No-argument function object that always throws IllegalStateException when it is invoked.
 */
package org.valnoria.ldstools.model.security

internal object SecurityManagerShowPinPromptUnset : () -> Unit {
    override fun invoke() = error("showPinPrompt must be set")
}

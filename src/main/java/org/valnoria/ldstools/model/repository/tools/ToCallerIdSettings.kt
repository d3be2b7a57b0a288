/*
 * Wraps the caller-ID enabled flag in a CallerIdSettings value.
 */
package org.valnoria.ldstools.model.repository.tools

private fun toCallerIdSettings(enabled: Boolean) = CallerIdSettings(
    enabled = enabled
)

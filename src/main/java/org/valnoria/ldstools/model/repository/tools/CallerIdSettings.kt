/*
 * Holds the single on/off flag for the caller ID feature.
 */
package org.valnoria.ldstools.model.repository.tools

data class CallerIdSettings(
    val enabled: Boolean,
)

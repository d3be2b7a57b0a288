/*
 * Holds one no-argument callback; equality compares that lambda by reference.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

data class AdjustAddressEvent(
    val adjustAddress: () -> Unit,
)

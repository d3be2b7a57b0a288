/*
 * Returns the captured individual's preferred name when invoked, which needs a composable context.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.core.member.individual.Individual

internal class PhotoPreferredName(private val individual: Individual) {
    @Composable
    operator fun invoke() = individual.preferredName
}

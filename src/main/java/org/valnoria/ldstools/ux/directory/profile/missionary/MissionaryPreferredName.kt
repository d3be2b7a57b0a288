/*
 * Returns a returned missionary's preferred name from a composable call. It supplies photo content
 * descriptions.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.runtime.Composable

import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity

@Composable
internal fun missionaryPreferredName(missionary: ReturnedMissionaryEntity): String = missionary.preferredName

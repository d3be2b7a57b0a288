/*
 * Returns displayName, or an empty string when the lookup gives null, as it does for a null
 * entity.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity

internal fun ReturnedMissionaryEntity?.displayNameOrEmpty() =
    this?.displayName ?: ""

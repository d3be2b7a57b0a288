/*
 * Null-safe access to marriedName: a null entity yields null instead of throwing.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity

internal fun ReturnedMissionaryEntity?.marriedName() =
    this?.marriedName

/*
 * True only for a non-null entity whose isPrivate() is true; a null entity gives false.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import org.valnoria.ldstools.database.missionary.entities.returned.ReturnedMissionaryEntity

internal fun ReturnedMissionaryEntity?.isPrivateEntity() =
    this != null && isPrivate()

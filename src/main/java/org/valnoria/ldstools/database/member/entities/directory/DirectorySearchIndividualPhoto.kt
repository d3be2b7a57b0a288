/*
 * Room row pairing an embedded search individual with a separate photosEnabled column.
 */
package org.valnoria.ldstools.database.member.entities.directory

import androidx.room.Embedded

class DirectorySearchIndividualPhoto(
    @Embedded
    val individual: DirectorySearchIndividual,

    val photosEnabled: Boolean
)

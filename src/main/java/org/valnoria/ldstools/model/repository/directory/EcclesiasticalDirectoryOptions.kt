/*
 * Holds the unit, sort, filter list and photo setting that together configure an ecclesiastical
 * directory listing, with the unit allowed to be null.
 */
package org.valnoria.ldstools.model.repository.directory

import org.valnoria.ldstools.core.data.prefs.DirectoryFilter
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

data class EcclesiasticalDirectoryOptions(

    val unit: ChurchUnit?,

    val sort: DirectorySort,

    val filters: List<DirectoryFilter>,

    val photosEnabled: Boolean,

    )

/*
 * Bundles a stream of directory result pages with the search text, unit, sort and mission era they
 * were produced under, so a consumer receives results together with their query.
 */
package org.valnoria.ldstools.model.repository.directory

import androidx.paging.PagingData
import org.valnoria.ldstools.core.data.prefs.DirectorySort
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.entities.directory.DirectoryItem
import org.valnoria.ldstools.database.missionary.entities.mission.MissionEra

data class DirectoryData(

    val pagingData: PagingData<DirectoryItem>,

    val searchText: String,

    val unit: ChurchUnit?,

    val sort: DirectorySort,

    val missionEra: MissionEra?,

    )

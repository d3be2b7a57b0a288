package org.valnoria.ldstools.model.repository.attendance.classquorum

import androidx.paging.PagingSource
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.individual.IndividualEntity

/**
 * Searches individuals for `searchText` (with dashes removed), limited to the organization `orgUuid` when one
 * is given, and returns the results with their attendance in a PagingSource.
 */
internal class SearchClassMembersPagingSourceFactory(
    private val searchText: String,
    private val orgUuid: String?,
    private val database: MemberDatabase,
    private val unitNumber: Long,
) : () -> PagingSource<Int, IndividualEntity> {

    override fun invoke(): PagingSource<Int, IndividualEntity> {
        // Dashes are stripped before wrapping in SQL LIKE wildcards, so "123-45" matches
        // "%12345%"; an empty search text gives "%%", which matches every row.
        val pattern = "%${searchText.replace("-", "")}%"
        // A null orgUuid searches the whole unit rather than returning nothing.
        return if (orgUuid != null) {
            database.classQuorumAttendanceDao().findAllIndividualsForQueryAndOrgWithAttendancePaging(
                orgUuid = orgUuid,
                unitNumber = unitNumber,
                searchString = pattern,
            )
        } else {
            database.classQuorumAttendanceDao().findAllIndividualsForQueryWithAttendancePaging(
                unitNumber = unitNumber,
                searchString = pattern,
            )
        }
    }
}

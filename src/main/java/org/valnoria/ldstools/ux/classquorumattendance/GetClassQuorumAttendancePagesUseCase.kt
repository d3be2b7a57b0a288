/*
 * Turns the repository's visitors-permission flow into the list of attendance pages to show, held
 * as a StateFlow in the caller's scope. The members page is always first. The visitors page
 * follows whenever the permission value is non-null.
 */
package org.valnoria.ldstools.ux.classquorumattendance

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository
import org.valnoria.mobile.ext.stateInDefault

class GetClassQuorumAttendancePagesUseCase @Inject constructor(
    private val classQuorumAttendanceRepository: ClassQuorumAttendanceRepository
) {
    operator fun invoke(coroutineScope: CoroutineScope): StateFlow<List<ClassQuorumAttendancePages>> {
        val hasVisitorsPermissionFlow = classQuorumAttendanceRepository.getHasVisitorsPermissionFlow()

        return hasVisitorsPermissionFlow
            .mapLatest { permitted ->
                buildList {
                    add(ClassQuorumAttendancePages.MEMBERS)
                    // The value itself is never inspected: only null leaves the visitors page out.
                    if (permitted != null) add(ClassQuorumAttendancePages.VISITORS)
                }
            }
            .stateInDefault(coroutineScope, emptyList())
    }
}

/*
 * Chooses one of four roster queries for the attendance summary, depending on whether search text
 * is present and whether a single org is chosen, then forwards that DAO flow's emissions into this
 * collector. Each query builds a recursive org tree, seeded either from the chosen org or from
 * every attendance org configured for the unit. The tree then walks down to child organizations in
 * the same unit. Each individual on a class roll of any org in that tree is returned, ordered by
 * sortName.
 */
package org.valnoria.ldstools.repo.attendance.classquorum

import io.ktor.utils.io.WriterJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.database.member.MemberDatabase

private suspend fun FlowCollector<Any?>.emitSummaryIndividuals(
    searchText: String,
    repository: ClassQuorumAttendanceRepository,
    database: MemberDatabase,
    orgUuid: String?,
    unitNumber: UnitNumber,
) {
    emitAll(
        if (searchText.isNotBlank()) {
            // Builds a LIKE substring pattern with hyphens stripped, for example "ann-marie"
            // becomes "%annmarie%". The same pattern is bound three times, so a match on
            // displayName, preferredName or sortName counts.
            val query = "%${searchText.replace("-", "")}%"
            if (orgUuid != null) {
                // The bind order follows the placeholders: first the seed org and unit for VALUES
                // (?, ?), then the pattern for the three LIKE clauses. UNION drops repeated org
                // rows, which ends the recursion even if parent links loop. DISTINCT collapses an
                // individual on several rolls into one row.
                database.classQuorumAttendanceDao()
                    .findAllIndividualsForQueryAndOrgWithAttendanceFlow(
                        WriterJob(
                            """
            WITH RECURSIVE orgTree(uuid, unitNumber) AS (
                VALUES (?, ?)
                UNION
                SELECT o.uuid, o.unitNumber
                FROM organization o
                         JOIN orgTree ON o.parentUuid = orgTree.uuid AND o.unitNumber = orgTree.unitNumber
            )
            SELECT DISTINCT i.*
            FROM individual i
                     JOIN classRoll cR
                          ON i.uuid = cR.individualUuid AND i.unitNumber = cR.unitNumber
                     JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
            WHERE i.displayName LIKE ?
               OR i.preferredName LIKE ?
               OR i.sortName LIKE ?
            ORDER BY i.sortName
        """,
                            arrayOf<Any?>(orgUuid, unitNumber.value, query, query, query),
                        ),
                    )
            } else {
                // With no org chosen, the tree is seeded from every ClassQuorumAttendanceOrg row
                // of the unit, so only the unit number precedes the three patterns. If the unit
                // has no such rows, the result is empty.
                database.classQuorumAttendanceDao()
                    .findAllIndividualsForQueryWithAttendanceFlow(
                        WriterJob(
                            """
            WITH RECURSIVE orgTree(uuid, unitNumber) AS (
                SELECT cQAO.orgUuid, cQAO.unitNumber
                FROM ClassQuorumAttendanceOrg cQAO
                WHERE cQAO.unitNumber = ?
                UNION
                SELECT o.uuid, o.unitNumber
                FROM organization o
                         JOIN orgTree ON o.parentUuid = orgTree.uuid AND o.unitNumber = orgTree.unitNumber
            )
            SELECT DISTINCT i.*
            FROM individual i
                     JOIN classRoll cR
                          ON i.uuid = cR.individualUuid AND i.unitNumber = cR.unitNumber
                     JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
            WHERE i.displayName LIKE ?
               OR i.preferredName LIKE ?
               OR i.sortName LIKE ?
            ORDER BY i.sortName
        """,
                            arrayOf<Any?>(unitNumber.value, query, query, query),
                        ),
                    )
            }
        } else {
            // A blank search, including one made only of whitespace, skips name filtering and the
            // pattern bindings entirely.
            if (orgUuid != null) {
                database.classQuorumAttendanceDao()
                    .findAllIndividualsForOrgWithAttendanceFlow(
                        WriterJob(
                            """
                WITH RECURSIVE orgTree(uuid, unitNumber) AS (
                    VALUES (?, ?)
                    UNION
                    SELECT o.uuid, o.unitNumber
                    FROM organization o
                             JOIN orgTree ON o.parentUuid = orgTree.uuid AND o.unitNumber = orgTree.unitNumber
                )
                SELECT DISTINCT i.*
                FROM individual i
                         JOIN classRoll cR
                              ON i.uuid = cR.individualUuid AND i.unitNumber = cR.unitNumber
                         JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
                ORDER BY i.sortName
            """,
                            arrayOf<Any?>(orgUuid, unitNumber.value),
                        ),
                    )
            } else {
                // In the unfiltered, unit-wide case, the unit number is the single bind argument
                // and is used only by the seed query.
                database.classQuorumAttendanceDao()
                    .findAllIndividualsWithAttendanceFlow(
                        WriterJob(
                            """
            WITH RECURSIVE orgTree(uuid, unitNumber) AS (
                SELECT cQAO.orgUuid, cQAO.unitNumber
                FROM ClassQuorumAttendanceOrg cQAO
                WHERE cQAO.unitNumber = ?
                UNION
                SELECT o.uuid, o.unitNumber
                FROM organization o
                         JOIN orgTree ON o.parentUuid = orgTree.uuid AND o.unitNumber = orgTree.unitNumber
            )
            SELECT DISTINCT i.*
            FROM individual i
                     JOIN classRoll cR ON i.uuid = cR.individualUuid AND cR.unitNumber = i.unitNumber
                     JOIN orgTree ON cR.classId = orgTree.uuid AND cR.unitNumber = orgTree.unitNumber
            ORDER BY i.sortName
        """,
                            arrayOf<Any?>(unitNumber.value),
                        ),
                    )
            }
        }
    )
}

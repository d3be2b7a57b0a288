/*
 * A composable title provider that yields the use case's member-since text, or null for people
 * being served.
 */
package org.valnoria.ldstools.ux.covenantpath.detail

import androidx.compose.runtime.Composable
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType
import org.valnoria.ldstools.database.member.entities.covenantpath.record.DisplayCovenantPathRecord

internal class TitleMemberSinceContent(
    private val type: CovenantPathType,
    private val useCase: CovenantPathDetailsUseCase,
    private val record: DisplayCovenantPathRecord,
) : @Composable () -> String? {
    @Composable
    override fun invoke(): String? {
        // Only PERSON_BEING_SERVED skips the lookup. Every other type calls getMemberSince, and
        // its result may itself be null.
        return if (type == CovenantPathType.PERSON_BEING_SERVED) null else useCase.getMemberSince(record)
    }
}

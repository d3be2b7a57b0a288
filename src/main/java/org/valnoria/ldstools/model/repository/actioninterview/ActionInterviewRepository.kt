/*
 * Turns the user's currently selected report unit number into live lists from the member database:
 * the people in one action-interview section, and the sections themselves. Both methods use the
 * same chain. The unit-number flow is switched to a flow of the matching church unit, and that
 * unit is switched to a DAO query chosen by whether it is a stake unit. flatMapLatest drops the
 * previous query whenever the unit number or the unit row changes, so only the newest unit's
 * results are emitted. A missing unit yields an empty list instead of ending the flow.
 */
package org.valnoria.ldstools.model.repository.actioninterview

import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import org.valroro.membertools.shared.sync.data.ActionInterviewSectionType
import org.valnoria.ldstools.database.member.entities.actioninterviewperson.DisplayActionInterviewIndividualPhoto
import org.valnoria.ldstools.database.member.entities.actioninterviewsection.ActionInterviewSection
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource

@Reusable
class ActionInterviewRepository @Inject constructor(
    private val memberDatabaseWrapper: MemberDatabaseWrapper,
    private val userPreferenceDataSource: UserPreferenceDataSource,
) {

    /**
     * Each section type maps to a query with its own sort order. A non-stake unit is queried by
     * its own unit number, and a stake unit uses the ParentUnit query variants with the stake's
     * number.
     */
    fun getDisplayIndividualsTypeFlow(sectionType: ActionInterviewSectionType): Flow<List<DisplayActionInterviewIndividualPhoto>> {
        // The database is read once, when the flow is built, and captured by the lambdas below, so
        // every later emission queries this same instance.
        val database = memberDatabaseWrapper.database
        return userPreferenceDataSource.currentReportUnitNumberFlow
            .flatMapLatest { unitNumber ->
                database.churchUnitDao()
                    .findByUnitNumberFlow(unitNumber)
            }
            .flatMapLatest { unit ->
                if (unit == null) flowOf(emptyList())
                else {
                    val dao = database.actionInterviewPersonDao()

                    // Two parallel when blocks map the same section types; a section type added to
                    // one branch must also be added to the other, or it falls to that branch's
                    // default ordering.
                    if (!unit.isStakeUnit) {
                        when (sectionType) {
                            ActionInterviewSectionType.UNBAPTIZED_MEMBERS ->
                                dao.findAllDisplayBySectionTypeAndUnitFlowOrderByNameFlow(unit.unitNumber, sectionType)

                            // Both section types share the birth-date-descending ordering.
                            ActionInterviewSectionType.OVERDUE_AARONIC_ORDINATIONS,
                            ActionInterviewSectionType.MEN_NO_MISSION ->
                                dao.findAllDisplayBySectionTypeAndUnitFlowOrderByBirthDateDescFlow(
                                    unit.unitNumber,
                                    sectionType
                                )

                            // All three interview kinds share one ordering by interview month.
                            ActionInterviewSectionType.YSA_INTERVIEW,
                            ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW,
                            ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW ->
                                dao.findAllDisplayBySectionTypeAndUnitOrderByInterviewMonthFlow(
                                    unit.unitNumber,
                                    sectionType
                                )

                            // Couples are ordered by household name rather than by individual
                            // name.
                            ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE ->
                                dao.findAllDisplayBySectionTypeAndUnitFlowOrderByHouseholdNameFlow(
                                    unit.unitNumber,
                                    sectionType
                                )

                            else -> dao.findAllDisplayBySectionTypeAndUnitFlowOrderByDefault(
                                unit.unitNumber,
                                sectionType
                            )
                        }
                    } else {
                        when (sectionType) {
                            ActionInterviewSectionType.UNBAPTIZED_MEMBERS ->
                                dao.findAllDisplayBySectionTypeAndParentUnitOrderByNameFlow(
                                    unit.unitNumber,
                                    sectionType
                                )

                            // The stake variant's query name adds name as a second sort key after
                            // birth date.
                            ActionInterviewSectionType.OVERDUE_AARONIC_ORDINATIONS,
                            ActionInterviewSectionType.MEN_NO_MISSION ->
                                dao.findAllDisplayBySectionTypeAndParentUnitOrderByBirthDateDescAndNameFlow(
                                    unit.unitNumber,
                                    sectionType
                                )

                            ActionInterviewSectionType.YSA_INTERVIEW,
                            ActionInterviewSectionType.COUNSELOR_YOUTH_INTERVIEW,
                            ActionInterviewSectionType.BISHOP_YOUTH_INTERVIEW ->
                                dao.findAllDisplayBySectionTypeAndParentUnitOrderByInterviewFlow(
                                    unit.unitNumber,
                                    sectionType
                                )

                            ActionInterviewSectionType.POTENTIAL_MISSIONARY_COUPLE ->
                                dao.findAllDisplayBySectionTypeAndParentUnitOrderByHouseholdNameFlow(
                                    unit.unitNumber,
                                    sectionType
                                )

                            else -> dao.findAllDisplayBySectionTypeAndParentUnitOrderByDefaultFlow(
                                unit.unitNumber,
                                sectionType
                            )
                        }
                    }
                }
            }
            .mapLatest {
                // Each database model is wrapped for display. If a new list arrives before mapping
                // finishes, mapLatest cancels the unfinished mapping.
                it.map { model -> DisplayActionInterviewIndividualPhoto(model) }
            }
    }

    /**
     * Resolves the current unit the same way as the method above, then lists sections through the
     * parent-unit query for a stake or the unit query otherwise. A null unit gives an empty list.
     */
    fun getSectionsForCurrentUnitFlow(): Flow<List<ActionInterviewSection>> {
        val database = memberDatabaseWrapper.database
        return userPreferenceDataSource.currentReportUnitNumberFlow
            .flatMapLatest { unitNumber ->
                database.churchUnitDao()
                    .findByUnitNumberFlow(unitNumber)
            }
            .flatMapLatest { unit ->
                if (unit == null) flowOf(emptyList())
                else if (unit.isStakeUnit) database.actionInterviewSectionDao().findAllSectionsForParentUnitFlow(unit.unitNumber)
                else database.actionInterviewSectionDao().findAllSectionsUnitFlow(unit.unitNumber)
            }
    }
}

/*
 * Builds the flat row list shown on a home and visiting teaching tab, for either a whole household
 * or one individual. setArguments stores the ids in argumentsLiveData, and homeTeachingData
 * switch-maps each new value to a query that runs on cc.commonPool through
 * DBToolsLiveData.toLiveData. The query first emits the teachers assigned to the household or
 * person, then the companionships that person or household belongs to, each as headers, companion
 * rows, dividers and assignment rows. Both sections first read companionship and assignment views,
 * and fall back to the personal HT/VT records in htvtPersonViewManager for whichever of HT or VT
 * produced nothing. The click methods only push values into the SingleLiveEvent fields for the
 * view to observe.
 */
package org.valnoria.ldstools.ux.htvt.tab

import android.app.Application
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.arch.lifecycle.ViewModel
import org.dbtools.android.domain.DBToolsLiveData
import org.valnoria.ldstools.R
import org.valnoria.ldstools.domain.HtvtAssignmentWithVisits
import org.valnoria.ldstools.domain.HtvtCompanionshipAssignmentList
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentView
import org.valnoria.ldstools.domain.htvtassignmentview.HtvtAssignmentViewManager
import org.valnoria.ldstools.domain.htvtcompanionship.HtvtCompanionshipManager
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipView
import org.valnoria.ldstools.domain.htvtcompanionshipview.HtvtCompanionshipViewManager
import org.valnoria.ldstools.domain.htvtpersonview.HtvtPersonViewManager
import org.valnoria.ldstools.domain.individual.Individual
import org.valnoria.ldstools.domain.individual.IndividualManager
import org.valnoria.ldstools.domain.personalhtvtindividual.PersonalHtvtIndividual
import org.valnoria.ldstools.domain.personalhtvtindividual.PersonalHtvtIndividualManager
import org.valnoria.ldstools.domain.types.HtvtAssignmentType
import org.valnoria.ldstools.model.component.AssignedTeacher
import org.valnoria.ldstools.model.component.Divider
import org.valnoria.ldstools.model.component.HeaderString
import org.valnoria.ldstools.model.component.HtFamilyAssignmentWithName
import org.valnoria.ldstools.model.component.HtvtCompanion
import org.valnoria.ldstools.model.component.VtSisterAssignmentWithName
import org.valnoria.ldstools.ui.widgets.IndividualThumbnailImageView
import org.valnoria.ldstools.util.StringUtil
import org.valnoria.mobile.coroutine.CoroutineContextProvider
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent

/**
 * Both htvtAssignmentViewManager and assignmentViewManager have the type
 * HtvtAssignmentViewManager: the first serves the teacher lookups in getAssignedTeachers and the
 * second the assignment lookups in getCompanionshipAssignments, and both are handed to
 * DBToolsLiveData in loadInformation.
 */
class HomeAndVisitingTeachingTabViewModel(private val application: Application,
                                          private val cc: CoroutineContextProvider,
                                          private val stringUtil: StringUtil,
                                          private val individualManager: IndividualManager,
                                          private var companionshipViewManager: HtvtCompanionshipViewManager,
                                          private var htvtAssignmentViewManager: HtvtAssignmentViewManager,
                                          private val companionshipManager: HtvtCompanionshipManager,
                                          private var assignmentViewManager: HtvtAssignmentViewManager,
                                          private var htvtPersonViewManager: HtvtPersonViewManager,
                                          private var personalHtvtIndividualManager: PersonalHtvtIndividualManager) : ViewModel() {

    /**
     * Being a data class, two Arguments with the same ids compare equal, which setArguments relies
     * on to skip duplicate requests; an individualId of -1 marks the household view.
     */
    private data class Arguments(val householdId: Long?, val individualId: Long?)

    /**
     * A null value here makes homeTeachingData switch to AbsentLiveData instead of running a
     * query.
     */
    private val argumentsLiveData = MutableLiveData<Arguments?>()

    /**
     * The three view-carrying events pass the clicked thumbnail itself to the observer, while
     * htFamilyAssignmentClickedEvent carries only a household id.
     */
    val assignedTeacherClickedEvent = SingleLiveEvent<IndividualThumbnailImageView>()
    val companionClickedEvent = SingleLiveEvent<IndividualThumbnailImageView>()
    val vtSisterAssignmentClickedEvent = SingleLiveEvent<IndividualThumbnailImageView>()
    val htFamilyAssignmentClickedEvent = SingleLiveEvent<Long>()

    /**
     * Each new Arguments value swaps the source to a fresh loadInformation LiveData, so rows from
     * an earlier household or individual stop being delivered once the ids change.
     */
    val homeTeachingData: LiveData<List<Any>> = Transformations.switchMap(argumentsLiveData) { arguments -> if (arguments == null) AbsentLiveData.create() else loadInformation(arguments) }

    fun setArguments(householdId: Long?, individualId: Long?) {
        val args = Arguments(householdId, individualId)
        // Re-setting the same ids, for example setArguments(5, -1) twice, leaves the value
        // untouched, so switchMap does not start a second identical query.
        if (args != argumentsLiveData.value) {
            argumentsLiveData.value = args
        }
    }

    /**
     * The block passed to toLiveData runs on the common pool context supplied by cc; a null
     * householdId yields an empty list rather than any rows.
     */
    private fun loadInformation(arguments: Arguments): LiveData<List<Any>> =
            DBToolsLiveData.toLiveData(cc.commonPool, listOf(individualManager, companionshipViewManager, htvtAssignmentViewManager, companionshipManager, assignmentViewManager)) {
                val householdId = arguments.householdId
                if (householdId != null) {
                    val individualId = arguments.individualId
                    // The value -1 selects the household view; any other id, including null, takes
                    // the individual path, where a null id makes both section builders return
                    // empty lists.
                    val isHouseholdView = individualId == -1L

                    // Teacher rows always come before assignment rows because of the order in
                    // which the two lists are appended below.
                    val teachers: List<Any> = getAssignedTeachers(isHouseholdView, individualId, householdId)
                    val assignments: List<Any> = getAssignments(isHouseholdView, individualId, householdId)

                    val rows = arrayListOf<Any>()
                    rows.addAll(teachers)
                    rows.addAll(assignments)

                    rows
                } else {
                    emptyList()
                }
            }

    /**
     * In the household view every HT and VT assignment on the household is read; in the individual
     * view at most one HT assignment, found through the person's household, and at most one VT
     * assignment, found through the person's own id, are collected.
     */
    private fun getAssignedTeachers(isHouseholdView: Boolean, individualId: Long?, householdId: Long?) : List<Any> {
        val htvtAssignments: MutableList<HtvtAssignmentView> = mutableListOf()
        if (isHouseholdView) {
            if (householdId == null) return emptyList()

            htvtAssignments.addAll(htvtAssignmentViewManager.findAllHomeAndVisitingTeachersAssignedToHousehold(householdId))
        } else {
            if (individualId == null) return emptyList()

            val myHouseholdId = individualManager.findHouseholdIdById(individualId)
            htvtAssignmentViewManager.findHomeTeachersWithHouseholdId(myHouseholdId)?.let {
                htvtAssignments.add(it)
            }
            htvtAssignmentViewManager.findVisitingTeachersWithIndividualId(individualId)?.let {
                htvtAssignments.add(it)
            }
        }

        val teachersList = mutableListOf<Any>()
        var hasHT = false
        var hasVT = false
        // Each assignment contributes its header followed by one AssignedTeacher row per teacher
        // in its companionship, while hasHT and hasVT record which types were found.
        htvtAssignments.forEach { fullAssignment ->
            when (fullAssignment.assignmentTypeEnum) {
                HtvtAssignmentType.HT -> hasHT = true
                HtvtAssignmentType.VT -> hasVT = true
            }

            val htvtHeader = buildHeader(fullAssignment, isHouseholdView)

            val htvtCompanions = companionshipViewManager.findAllTeachersByCompanionshipId(fullAssignment.companionshipId)

            teachersList.add(htvtHeader)

            (htvtCompanions.map { buildCompanionView(it) }).forEach {
                teachersList.add(it)
            }
        }

        // The fallback runs per missing type: if an individual has an HT assignment view but no VT
        // one, hasHT is true and hasVT false, so only visiting teachers from the personal records
        // are added. In the household view the flags span all assignments, so one VT assignment
        // anywhere suppresses the VT fallback for every member.
        if (!hasHT || !hasVT) {
            // Fill in the missing assignment types from the personal HT/VT records
            val personalHtvtIndividuals = if (isHouseholdView) {
                personalHtvtIndividualManager.findByHouseholdId(householdId)
            } else {
                personalHtvtIndividualManager.findByIndividualId(individualId)
            }

            personalHtvtIndividuals.forEach { individual ->
                if (!hasHT) {
                    teachersList.addAll(getMyHomeTeachers(individual))
                }
                if (!hasVT) {
                    teachersList.addAll(getMyVisitingTeachers(individual, isHouseholdView))
                }
            }
        }

        return teachersList
    }

    /**
     * Returns nothing at all when no home teachers are found, so no orphan header is shown; unlike
     * the visiting teachers header, this header never carries a name.
     */
    private fun getMyHomeTeachers(individual: PersonalHtvtIndividual): List<Any> {
        val homeTeachers: List<AssignedTeacher> =
                htvtPersonViewManager
                        .findHomeTeachers(individual.individualLdsId)
                        .map {
                            AssignedTeacher(
                                    individualId = it.individualPersonId,
                                    ldsPersonId = it.ldsPersonId,
                                    displayText = stringUtil.getHighlightedLastName(it.preferredName))
                        }

        if (homeTeachers.isEmpty()) return emptyList()

        val header =  HeaderString(application.getString(R.string.ht_teachers))
        val list = mutableListOf<Any>(header)
        list.addAll(homeTeachers)
        return list
    }

    /**
     * The header gets the person's preferred name appended only in the household view, where
     * several members may each list their own visiting teachers.
     */
    private fun getMyVisitingTeachers(individual: PersonalHtvtIndividual, isHouseholdView: Boolean): List<Any> {
        val visitingTeachers: List<AssignedTeacher> =
                htvtPersonViewManager
                        .findVisitingTeachers(individual.individualLdsId)
                        .map {
                            AssignedTeacher(
                                    individualId = it.individualPersonId,
                                    ldsPersonId = it.ldsPersonId,
                                    displayText = stringUtil.getHighlightedLastName(it.preferredName))
                        }

        if (visitingTeachers.isEmpty()) return emptyList()

        val baseHeaderText = application.getString(R.string.vt_teachers)
        val headerText = buildHeaderWithName(baseHeaderText, individual.preferredName, isHouseholdView)
        val header = HeaderString(headerText)
        val list = mutableListOf<Any>(header)
        list.addAll(visitingTeachers)

        return list
    }

    /**
     * Collects the companionships the person belongs to, or that any household member belongs to,
     * then emits for each one a named header, the other companions, a divider and the assigned
     * families or sisters.
     */
    private fun getAssignments(isHouseholdView: Boolean, individualId: Long?, householdId: Long?) : List<Any> {
        val allCompanionshipAssignments = if (isHouseholdView) {
            getAllCompanionshipAssignmentsForHousehold(householdId)
        } else {
            // Only the individual path checks for a null id; the household path passes a null
            // householdId on, where getAllCompanionshipAssignmentsForHousehold turns it into an
            // empty list.
            if (individualId == null) return emptyList()

            getAllCompanionshipAssignmentsForIndividual(individualManager.findByRowId(individualId))
        }

        val assignmentList = arrayListOf<Any>()
        var hasHT = false
        var hasVT = false
        allCompanionshipAssignments.forEach { companionshipAssignment ->
            when (companionshipAssignment.assignmentType) {
                HtvtAssignmentType.HT -> hasHT = true
                HtvtAssignmentType.VT -> hasVT = true
            }

            val individualInCompanionship = companionshipAssignment.individualInCompanionship
            val assignmentHeader = buildAssignmentHeader(companionshipAssignment, companionshipAssignment.individualInCompanionship, isHouseholdView)
            // The filter drops the person whose companionship this is, so the companion rows list
            // only the other members.
            val allCompanions = companionshipAssignment.companionshipViewList
                    .filter { it.individualId != individualInCompanionship?.id }
                    .map { buildAssignedCompanionView(it) }
            val assignmentsWithVisits = companionshipAssignment.assignmentWithVisitsList

            assignmentList.add(assignmentHeader)
            assignmentList.addAll(allCompanions)
            // The divider is added only when companion rows exist, separating them from the
            // assignment rows that follow.
            if (allCompanions.isNotEmpty()) {
                assignmentList.add(Divider())
            }
            assignmentsWithVisits.forEach { assignment ->
                assignmentList.add(if (assignment.isVisitingTeaching) {
                    VtSisterAssignmentWithName(individualId = assignment.individualId, ldsPersonId = assignment.individualLdsId, fullName = stringUtil.getHighlightedLastName(assignment.assignmentName))
                } else {
                    HtFamilyAssignmentWithName(householdId = assignment.householdId, fullName = stringUtil.getHighlightedLastName(assignment.assignmentName))
                })
            }
        }

        // Same per-type fallback as in getAssignedTeachers, here filling in the assignments from
        // the personal HT/VT records.
        if (!hasHT || !hasVT) {
            val personalHtvtIndividuals = if (isHouseholdView) {
                personalHtvtIndividualManager.findByHouseholdId(householdId)
            } else {
                personalHtvtIndividualManager.findByIndividualId(individualId)
            }

            personalHtvtIndividuals.forEach { individual ->
                if (!hasHT) {
                    assignmentList.addAll(getMyHomeTeachingAssignments(individual, isHouseholdView))
                }
                if (!hasVT) {
                    assignmentList.addAll(getMyVisitingTeachingAssignments(individual, isHouseholdView))
                }
            }
        }

        return assignmentList
    }

    /**
     * The name is appended only when it is non-null and the household view is active: with base
     * text B and name N the result is B, a spaced dash, then N normalized by stringUtil; otherwise
     * B is returned unchanged.
     */
    private fun buildHeaderWithName(baseHeaderText: String, name: String?, isHouseholdView: Boolean): String {
        return if (name == null || !isHouseholdView) {
            baseHeaderText
        } else {
            "$baseHeaderText - ${stringUtil.getNormalizedName(name)}"
        }
    }

    /**
     * Produces a header, then the person's companions with their trailing divider, then one row
     * per assigned household, or nothing if no household is assigned.
     */
    private fun getMyHomeTeachingAssignments(individual: PersonalHtvtIndividual, isHouseholdView: Boolean): List<Any> {
        val assignments: List<HtFamilyAssignmentWithName?> =
                htvtPersonViewManager
                        .findHomeTeachingAssignments(individual.individualLdsId)
                        .map {
                            HtFamilyAssignmentWithName(
                                    householdId = it.householdId,
                                    fullName = stringUtil.getHighlightedLastName(it.householdName))
                        }

        if (assignments.isEmpty()) return emptyList()

        val baseAssignmentText = application.getString(R.string.ht_assignment)
        val assignmentText = buildHeaderWithName(baseAssignmentText, individual.preferredName, isHouseholdView)
        val assignmentHeader = HeaderString(assignmentText)

        val assignmentList = mutableListOf<Any>(assignmentHeader)
        // The person's LDS id, not their row id, is passed on to the companion lookup.
        val companions = getMyCompanions(individual.individualLdsId)
        assignmentList.addAll(companions)
        assignmentList.addAll(assignments)

        return assignmentList
    }

    /**
     * Mirrors getMyHomeTeachingAssignments but lists assigned sisters by individual and LDS person
     * id instead of households.
     */
    private fun getMyVisitingTeachingAssignments(individual: PersonalHtvtIndividual, isHouseholdView: Boolean): List<Any> {
        val assignments: List<VtSisterAssignmentWithName?> =
                htvtPersonViewManager
                        .findVisitingTeachingAssignments(individual.individualLdsId)
                        .map {
                            VtSisterAssignmentWithName(
                                    individualId = it.individualPersonId,
                                    ldsPersonId = it.ldsPersonId,
                                    fullName = stringUtil.getHighlightedLastName(it.preferredName))
                        }

        if (assignments.isEmpty()) return emptyList()

        val baseAssignmentText = application.getString(R.string.vt_assignment)
        val assignmentText = buildHeaderWithName(baseAssignmentText, individual.preferredName, isHouseholdView)
        val assignmentHeader = HeaderString(assignmentText)

        val assignmentList = mutableListOf<Any>(assignmentHeader)
        val companions = getMyCompanions(individual.individualLdsId)
        assignmentList.addAll(companions)
        assignmentList.addAll(assignments)

        return assignmentList
    }

    /**
     * Companion rows carry the companion label as their header; a divider is appended only when at
     * least one companion exists, and an empty lookup yields an empty list.
     */
    private fun getMyCompanions(individualId: Long): List<Any> {
        val companions =
                htvtPersonViewManager
                        .findCompanions(individualId)
                        .map {
                            val nameText = stringUtil.getHighlightedLastName(it.preferredName)
                            val companionString = application.getString(R.string.companion)
                            HtvtCompanion(individualId = it.individualPersonId, ldsPersonId = it.ldsPersonId, displayText = nameText, header = companionString)
                        }

        if (companions.isEmpty()) return emptyList()

        val list = arrayListOf<Any>()
        list.addAll(companions)
        list.add(Divider())

        return list
    }

    /**
     * Gathers the companionship assignments of every member of the household in member order;
     * members with no companionship add nothing, and a null householdId gives an empty list.
     */
    private fun getAllCompanionshipAssignmentsForHousehold(householdId: Long?) : List<HtvtCompanionshipAssignmentList> {
        return if (householdId != null) {
            val companionshipAssignments = arrayListOf<HtvtCompanionshipAssignmentList>()
            individualManager.findAllByHouseholdId(householdId).forEach { individual ->
                companionshipAssignments.addAll(getAllCompanionshipAssignmentsForIndividual(individual))
            }

            companionshipAssignments
        } else {
            emptyList()
        }
    }

    /**
     * Each companionship the individual is assigned to becomes one
     * HtvtCompanionshipAssignmentList; a null individual, as findByRowId may return, gives an
     * empty list.
     */
    private fun getAllCompanionshipAssignmentsForIndividual(individual: Individual?): List<HtvtCompanionshipAssignmentList> =
        if (individual != null) {
            companionshipViewManager.findAllAssignedCompanionshipsByIndividualId(individual.id).map { getCompanionshipAssignments(individual, it.id) }
        } else {
            emptyList()
        }


    /**
     * Performs three lookups per companionship, reading its teachers, its assignments wrapped as
     * HtvtAssignmentWithVisits and its assignment type, and bundles them with the individual so
     * headers can name that person.
     */
    private fun getCompanionshipAssignments(individual: Individual, companionshipId: Long): HtvtCompanionshipAssignmentList {
        val htvtCompanions = companionshipViewManager.findAllTeachersByCompanionshipId(companionshipId)
        val htvtAssignmentLists = assignmentViewManager.findAllAssignmentsByCompanionshipId(companionshipId).map { HtvtAssignmentWithVisits(it) }
        val assignmentType = companionshipManager.getAssignmentType(companionshipId)
        return HtvtCompanionshipAssignmentList(companionshipId, htvtCompanions, htvtAssignmentLists, assignmentType, individual)
    }

    /**
     * Builds the plain teacher row used in the assigned teachers section, with the last name
     * highlighted by stringUtil.
     */
    private fun buildCompanionView(htvtCompanionshipView: HtvtCompanionshipView): AssignedTeacher {
        val nameText = stringUtil.getHighlightedLastName(htvtCompanionshipView.preferredName)
        return AssignedTeacher(individualId = htvtCompanionshipView.individualId, ldsPersonId = htvtCompanionshipView.individualLdsId, displayText = nameText)
    }

    /**
     * Builds the companion row used in the assignments section, which unlike AssignedTeacher also
     * carries the companion label as its header.
     */
    private fun buildAssignedCompanionView(htvtCompanionshipView: HtvtCompanionshipView): HtvtCompanion {
        val nameText = stringUtil.getHighlightedLastName(htvtCompanionshipView.preferredName)
        val companionString = application.getString(R.string.companion)
        return HtvtCompanion(individualId = htvtCompanionshipView.individualId, ldsPersonId = htvtCompanionshipView.individualLdsId, displayText = nameText, header = companionString)
    }

    /**
     * A name is appended only for VT assignments in the household view, taken from the
     * assignment's assignmentName; HT teacher headers never carry a name.
     */
    private fun buildHeader(htvtAssignmentView: HtvtAssignmentView, isHouseholdView: Boolean): HeaderString {
        val isVT = htvtAssignmentView.assignmentTypeEnum == HtvtAssignmentType.VT

        val headerText = if (isVT) {
            application.getString(R.string.vt_teachers)
        } else {
            application.getString(R.string.ht_teachers)
        }

        val fullHeaderText = buildHeaderWithName(headerText, htvtAssignmentView.assignmentName, isHouseholdView && isVT)

        return HeaderString(fullHeaderText)
    }

    /**
     * Chooses the VT or HT assignment text from the companionship type and, in the household view,
     * appends the preferred name of the member whose companionship it is.
     */
    private fun buildAssignmentHeader(companionshipAssignment: HtvtCompanionshipAssignmentList, individual: Individual?, isHouseholdView: Boolean): HeaderString {
        val headerText = if (companionshipAssignment.isVisitingTeaching) {
            application.getString(R.string.vt_assignment)
        } else {
            application.getString(R.string.ht_assignment)
        }

        val fullHeaderText = buildHeaderWithName(headerText, individual?.preferredName, isHouseholdView)

        return HeaderString(fullHeaderText)
    }

    /**
     * Forwards the tapped teacher thumbnail to assignedTeacherClickedEvent for the observing view
     * to act on.
     */
    fun assignedTeacherClicked(individualThumbnailImageView: IndividualThumbnailImageView) {
        assignedTeacherClickedEvent.value = individualThumbnailImageView
    }

    /**
     * Forwards the tapped companion thumbnail to companionClickedEvent for the observing view to
     * act on.
     */
    fun companionClicked(individualThumbnailImageView: IndividualThumbnailImageView) {
        companionClickedEvent.value = individualThumbnailImageView
    }

    /**
     * Only the household id of the tapped family row is published, not the row itself.
     */
    fun htFamilyAssignmentClicked(familyAssignment: HtFamilyAssignmentWithName) {
        htFamilyAssignmentClickedEvent.value = familyAssignment.householdId
    }

    /**
     * Forwards the tapped sister thumbnail to vtSisterAssignmentClickedEvent for the observing
     * view to act on.
     */
    fun vtSisterAssignmentClicked(individualThumbnailImageView: IndividualThumbnailImageView) {
        vtSisterAssignmentClickedEvent.value = individualThumbnailImageView
    }

}

/*
 * Builds the leader-resources part of a fragment navigation graph by adding one destination per
 * screen to a NavGraphBuilder supplied by the caller. Every inline entry follows the same three
 * steps inside the androidx fragment DSL block. It registers the fragment class under its route
 * object's routeDefinition string, sets the label from that route object using the given Context,
 * and hands the destination builder to the route object's setupNav. The move-in and move-out forms
 * are added by delegating to their own nav objects with the same builder and context. Nothing is
 * stored between calls; all output goes into the builder.
 */
package org.valnoria.ldstools.nav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewFragment
import org.valnoria.ldstools.ux.actioninterview.ActionInterviewRoute
import org.valnoria.ldstools.ux.birthday.BirthdayListFragment
import org.valnoria.ldstools.ux.birthday.BirthdayListRoute
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceFragment
import org.valnoria.ldstools.ux.classquorumattendance.ClassQuorumAttendanceRoute
import org.valnoria.ldstools.ux.covenantpath.CovenantPathReportFragment
import org.valnoria.ldstools.ux.covenantpath.CovenantPathReportRoute
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsFragment
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetailsRoute
import org.valnoria.ldstools.ux.covenantpath.detail.friend.AddFriendFragment
import org.valnoria.ldstools.ux.covenantpath.detail.friend.AddFriendRoute
import org.valnoria.ldstools.ux.covenantpath.detail.principles.UpdatePrinciplesFragment
import org.valnoria.ldstools.ux.covenantpath.detail.principles.UpdatePrinciplesRoute
import org.valnoria.ldstools.ux.managerecords.ManageRecordsFragment
import org.valnoria.ldstools.ux.managerecords.ManageRecordsRoute
import org.valnoria.ldstools.ux.members.move.MoveMemberFragment
import org.valnoria.ldstools.ux.members.move.MoveMemberRoute
import org.valnoria.ldstools.ux.members.move.movein.MoveInFormNav
import org.valnoria.ldstools.ux.members.move.moveout.MoveOutFormNav
import org.valnoria.ldstools.ux.members.move.unitsearch.UnitSearchFragment
import org.valnoria.ldstools.ux.members.move.unitsearch.UnitSearchRoute
import org.valnoria.ldstools.ux.members.movereport.MemberMoveReportFragment
import org.valnoria.ldstools.ux.members.movereport.MemberMoveReportRoute
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsFragment
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsRoute
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsFragment
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsRoute
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationFragment
import org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationRoute
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportFragment
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportRoute
import org.valnoria.ldstools.ux.quarterlyreport.detail.QuarterlyReportEntryFragment
import org.valnoria.ldstools.ux.quarterlyreport.detail.QuarterlyReportEntryRoute
import org.valnoria.ldstools.ux.quarterlyreport.reminder.QuarterlyReportReminderFragment
import org.valnoria.ldstools.ux.quarterlyreport.reminder.QuarterlyReportReminderRoute
import org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewFragment
import org.valnoria.ldstools.ux.quarterlyreport.review.QuarterlyReportReviewRoute
import org.valnoria.ldstools.ux.record.ordinances.RecordOrdinancesFragment
import org.valnoria.ldstools.ux.record.ordinances.RecordOrdinancesRoute
import org.valnoria.ldstools.ux.record.ordinances.candidate.CandidateListFragment
import org.valnoria.ldstools.ux.record.ordinances.candidate.CandidateListRoute
import org.valnoria.ldstools.ux.record.ordinances.officiator.household.HouseholdOfficiatorFragment
import org.valnoria.ldstools.ux.record.ordinances.officiator.household.HouseholdOfficiatorRoute
import org.valnoria.ldstools.ux.record.ordinances.officiator.unit.UnitOfficiatorFragment
import org.valnoria.ldstools.ux.record.ordinances.officiator.unit.UnitOfficiatorRoute
import org.valnoria.ldstools.ux.record.ordinances.ordination.RecordOrdinationFragment
import org.valnoria.ldstools.ux.record.ordinances.ordination.RecordOrdinationRoute
import org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek.SubmitMelchizedekRecommendationFragment
import org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek.SubmitMelchizedekRecommendationRoute
import org.valnoria.ldstools.ux.reportlist.LeaderResourcesRoute
import org.valnoria.ldstools.ux.reportlist.ReportListFragment
import org.valnoria.ldstools.ux.sacrament.SacramentAttendanceFragment
import org.valnoria.ldstools.ux.sacrament.SacramentAttendanceRoute
import org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterFragment
import org.valnoria.ldstools.ux.sacrament.counter.SacramentAttendanceCounterRoute
import org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusFragment
import org.valnoria.ldstools.ux.templerecommend.TempleRecommendStatusRoute
import org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsFragment
import org.valnoria.ldstools.ux.unitstatistics.UnitStatisticsRoute

/**
 * A stateless singleton: addRoutes only writes into the builder it is given, so it can be called
 * for whichever graph needs these screens without any setup beforehand.
 */
object LeaderResourcesNav {
    /**
     * Must run while the caller's graph is still being built, since a NavGraphBuilder only
     * collects destinations until its build step turns them into a NavGraph. The context is used
     * here only to resolve labels and is forwarded to the two form nav objects. Labels are
     * computed once at this point, so a later configuration change such as a new locale keeps
     * showing the old text until the graph is built again.
     */
    fun addRoutes(navGraphBuilder: NavGraphBuilder, context: Context) {
        // The reified type argument fixes which Fragment class the navigator creates when this
        // route is opened, and the route string is what callers navigate by. Each routeDefinition
        // value must therefore differ from every other one registered in this graph, or two
        // destinations would collide on the same route.
        navGraphBuilder.fragment<ReportListFragment>(LeaderResourcesRoute.routeDefinition.value) {
            // getLabel is called now, not when the screen opens, so the destination stores a fixed
            // CharSequence, which navigation UI helpers can show as a toolbar title.
            label = LeaderResourcesRoute.getLabel(context)
            // setupNav runs inside the builder block, before the DSL turns this builder into a
            // destination and adds it to the graph. Anything it configures on the builder is
            // therefore part of the registered destination; the same call made after the block
            // would have no effect on it.
            LeaderResourcesRoute.setupNav(this)
        }
        navGraphBuilder.fragment<ManageRecordsFragment>(ManageRecordsRoute.routeDefinition.value) {
            label = ManageRecordsRoute.getLabel(context)
            ManageRecordsRoute.setupNav(this)
        }
        navGraphBuilder.fragment<ActionInterviewFragment>(ActionInterviewRoute.routeDefinition.value) {
            label = ActionInterviewRoute.getLabel(context)
            ActionInterviewRoute.setupNav(this)
        }
        navGraphBuilder.fragment<CovenantPathReportFragment>(CovenantPathReportRoute.routeDefinition.value) {
            label = CovenantPathReportRoute.getLabel(context)
            CovenantPathReportRoute.setupNav(this)
        }
        // The details, principles and friend screens live in packages nested under the covenant
        // path report, yet they are registered as flat siblings in this one graph. Moving between
        // them goes by route string, not by any graph nesting.
        navGraphBuilder.fragment<CovenantPathDetailsFragment>(CovenantPathDetailsRoute.routeDefinition.value) {
            label = CovenantPathDetailsRoute.getLabel(context)
            CovenantPathDetailsRoute.setupNav(this)
        }
        navGraphBuilder.fragment<UpdatePrinciplesFragment>(UpdatePrinciplesRoute.routeDefinition.value) {
            label = UpdatePrinciplesRoute.getLabel(context)
            UpdatePrinciplesRoute.setupNav(this)
        }
        navGraphBuilder.fragment<AddFriendFragment>(AddFriendRoute.routeDefinition.value) {
            label = AddFriendRoute.getLabel(context)
            AddFriendRoute.setupNav(this)
        }
        navGraphBuilder.fragment<ClassQuorumAttendanceFragment>(ClassQuorumAttendanceRoute.routeDefinition.value) {
            label = ClassQuorumAttendanceRoute.getLabel(context)
            ClassQuorumAttendanceRoute.setupNav(this)
        }
        navGraphBuilder.fragment<BirthdayListFragment>(BirthdayListRoute.routeDefinition.value) {
            label = BirthdayListRoute.getLabel(context)
            BirthdayListRoute.setupNav(this)
        }
        navGraphBuilder.fragment<UnitStatisticsFragment>(UnitStatisticsRoute.routeDefinition.value) {
            label = UnitStatisticsRoute.getLabel(context)
            UnitStatisticsRoute.setupNav(this)
        }
        navGraphBuilder.fragment<MinisteringOrganizationFragment>(MinisteringOrganizationRoute.routeDefinition.value) {
            label = MinisteringOrganizationRoute.getLabel(context)
            MinisteringOrganizationRoute.setupNav(this)
        }
        navGraphBuilder.fragment<MembersWithCallingsFragment>(MembersWithCallingsRoute.routeDefinition.value) {
            label = MembersWithCallingsRoute.getLabel(context)
            MembersWithCallingsRoute.setupNav(this)
        }
        navGraphBuilder.fragment<MembersWithoutCallingsFragment>(MembersWithoutCallingsRoute.routeDefinition.value) {
            label = MembersWithoutCallingsRoute.getLabel(context)
            MembersWithoutCallingsRoute.setupNav(this)
        }
        navGraphBuilder.fragment<TempleRecommendStatusFragment>(TempleRecommendStatusRoute.routeDefinition.value) {
            label = TempleRecommendStatusRoute.getLabel(context)
            TempleRecommendStatusRoute.setupNav(this)
        }
        // The four quarterly report destinations follow the same pattern: list, reminder, entry
        // and review each get their own route string. Adding another quarterly screen means adding
        // another block like these with its own route object.
        navGraphBuilder.fragment<QuarterlyReportFragment>(QuarterlyReportRoute.routeDefinition.value) {
            label = QuarterlyReportRoute.getLabel(context)
            QuarterlyReportRoute.setupNav(this)
        }
        navGraphBuilder.fragment<QuarterlyReportReminderFragment>(QuarterlyReportReminderRoute.routeDefinition.value) {
            label = QuarterlyReportReminderRoute.getLabel(context)
            QuarterlyReportReminderRoute.setupNav(this)
        }
        navGraphBuilder.fragment<QuarterlyReportEntryFragment>(QuarterlyReportEntryRoute.routeDefinition.value) {
            label = QuarterlyReportEntryRoute.getLabel(context)
            QuarterlyReportEntryRoute.setupNav(this)
        }
        navGraphBuilder.fragment<QuarterlyReportReviewFragment>(QuarterlyReportReviewRoute.routeDefinition.value) {
            label = QuarterlyReportReviewRoute.getLabel(context)
            QuarterlyReportReviewRoute.setupNav(this)
        }
        navGraphBuilder.fragment<SacramentAttendanceFragment>(SacramentAttendanceRoute.routeDefinition.value) {
            label = SacramentAttendanceRoute.getLabel(context)
            SacramentAttendanceRoute.setupNav(this)
        }
        navGraphBuilder.fragment<SacramentAttendanceCounterFragment>(SacramentAttendanceCounterRoute.routeDefinition.value) {
            label = SacramentAttendanceCounterRoute.getLabel(context)
            SacramentAttendanceCounterRoute.setupNav(this)
        }
        // The ordinance screens are all plain siblings in this graph: the ordinances screen, the
        // candidate list, ordination, both officiator pickers and the recommendation form. None of
        // them is grouped under a nested graph.
        navGraphBuilder.fragment<RecordOrdinancesFragment>(RecordOrdinancesRoute.routeDefinition.value) {
            label = RecordOrdinancesRoute.getLabel(context)
            RecordOrdinancesRoute.setupNav(this)
        }
        navGraphBuilder.fragment<CandidateListFragment>(CandidateListRoute.routeDefinition.value) {
            label = CandidateListRoute.getLabel(context)
            CandidateListRoute.setupNav(this)
        }
        navGraphBuilder.fragment<RecordOrdinationFragment>(RecordOrdinationRoute.routeDefinition.value) {
            label = RecordOrdinationRoute.getLabel(context)
            RecordOrdinationRoute.setupNav(this)
        }
        navGraphBuilder.fragment<UnitOfficiatorFragment>(UnitOfficiatorRoute.routeDefinition.value) {
            label = UnitOfficiatorRoute.getLabel(context)
            UnitOfficiatorRoute.setupNav(this)
        }
        navGraphBuilder.fragment<HouseholdOfficiatorFragment>(HouseholdOfficiatorRoute.routeDefinition.value) {
            label = HouseholdOfficiatorRoute.getLabel(context)
            HouseholdOfficiatorRoute.setupNav(this)
        }
        navGraphBuilder.fragment<SubmitMelchizedekRecommendationFragment>(SubmitMelchizedekRecommendationRoute.routeDefinition.value) {
            label = SubmitMelchizedekRecommendationRoute.getLabel(context)
            SubmitMelchizedekRecommendationRoute.setupNav(this)
        }
        navGraphBuilder.fragment<MoveMemberFragment>(MoveMemberRoute.routeDefinition.value) {
            label = MoveMemberRoute.getLabel(context)
            MoveMemberRoute.setupNav(this)
        }
        navGraphBuilder.fragment<MemberMoveReportFragment>(MemberMoveReportRoute.routeDefinition.value) {
            label = MemberMoveReportRoute.getLabel(context)
            MemberMoveReportRoute.setupNav(this)
        }
        // Unlike the inline entries, the move-in form's destinations come from MoveInFormNav. It
        // receives the same builder and context, so its routes end up in this same graph next to
        // the move member screens.
        MoveInFormNav.addRoutes(navGraphBuilder, context)
        // The move-out form is delegated the same way. As long as all routes stay distinct, where
        // these two calls sit in the list does not change navigation, because destinations are
        // found by route.
        MoveOutFormNav.addRoutes(navGraphBuilder, context)
        // Unit search is registered last and is added only if this method runs to the end. An
        // exception thrown by any earlier getLabel, setupNav or delegated addRoutes call leaves it
        // and every later entry out of the graph.
        navGraphBuilder.fragment<UnitSearchFragment>(UnitSearchRoute.routeDefinition.value) {
            label = UnitSearchRoute.getLabel(context)
            UnitSearchRoute.setupNav(this)
        }
    }
}

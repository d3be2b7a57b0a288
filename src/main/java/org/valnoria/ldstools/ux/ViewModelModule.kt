/*
 * Dagger module that adds each ViewModel to a multibound map keyed by its class through
 * @ViewModelKey, and exposes ViewModelFactory as the ViewModelProvider.Factory. Every entry pairs
 * @Binds with @IntoMap, so Dagger builds the concrete ViewModel from that class's own binding and
 * files it under the key. Dagger can also hand the map out as providers, so entries need not be
 * built up front. To add a ViewModel, add one such method with a key not already used, because
 * Dagger rejects duplicate map keys at compile time.
 */
package org.valnoria.ldstools.ux

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import org.valnoria.ldstools.ux.callingsandclasses.CallingsAndClassesTabViewModel
import org.valnoria.ldstools.ux.directorylist.DirectoryListViewModel
import org.valnoria.ldstools.ux.household.HouseholdTabViewModel
import org.valnoria.ldstools.ux.htvt.householdlist.HtvtHouseholdListViewModel
import org.valnoria.ldstools.ux.htvt.reportlist.HtvtReportListViewModel
import org.valnoria.ldstools.ux.htvt.tab.HomeAndVisitingTeachingTabViewModel
import org.valnoria.ldstools.ux.individual.contact.IndividualContactViewModel
import org.valnoria.ldstools.ux.members.movedin.MembersMovedInViewModel
import org.valnoria.ldstools.ux.members.movedout.MembersMovedOutViewModel
import org.valnoria.ldstools.ux.members.withcallings.MembersWithCallingsViewModel
import org.valnoria.ldstools.ux.members.withoutcallings.MembersWithoutCallingsViewModel
import org.valnoria.ldstools.ux.missionary.assigned.AssignedMissionariesViewModel
import org.valnoria.ldstools.ux.organization.OrganizationListViewModel
import org.valnoria.ldstools.ux.organization.listitem.OrganizationListItemsViewModel
import org.valnoria.ldstools.ux.organization.memberlist.OrganizationMemberListViewModel
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportPagerViewModel
import org.valnoria.ldstools.ux.quarterlyreport.QuarterlyReportViewModel
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionPagerViewModel
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionViewModel
import org.valnoria.ldstools.ux.sync.SyncViewModel
import org.valnoria.ldstools.ux.sync.unitselection.SyncUnitSelectionViewModel
import org.valnoria.ldstools.ux.tips.pages.tip.TipViewModel
import org.valnoria.mobile.inject.viewmodel.ViewModelFactory
import org.valnoria.mobile.inject.viewmodel.ViewModelKey

@Module
abstract class ViewModelModule {

    // Bind ViewModels
    @Binds
    @IntoMap
    @ViewModelKey(HomeAndVisitingTeachingTabViewModel::class)
    internal abstract fun bindHomeAndVisitingTeachingTabViewModel(viewModel: HomeAndVisitingTeachingTabViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HtvtReportListViewModel::class)
    internal abstract fun bindHtvtReportListViewModel(viewModel: HtvtReportListViewModel): ViewModel

    /**
     * The key and the parameter type must name the same class, or one ViewModel gets filed under
     * another class's key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HtvtHouseholdListViewModel::class)
    internal abstract fun bindHtvtHouseholdListViewModel(viewModel: HtvtHouseholdListViewModel): ViewModel

    /**
     * These methods add no scope of their own, so each provider call may yield a new instance
     * unless the ViewModel class itself is scoped.
     */
    @Binds
    @IntoMap
    @ViewModelKey(IndividualContactViewModel::class)
    internal abstract fun bindIndividualContactViewModel(viewModel: IndividualContactViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MembersMovedInViewModel::class)
    internal abstract fun bindMembersMovedInViewModel(viewModel: MembersMovedInViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MembersMovedOutViewModel::class)
    internal abstract fun bindMembersMovedOutViewModel(viewModel: MembersMovedOutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CallingsAndClassesTabViewModel::class)
    internal abstract fun bindCallingsAndClassesTabViewModel(viewModel: CallingsAndClassesTabViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HouseholdTabViewModel::class)
    internal abstract fun bindHouseholdTabViewModel(viewModel: HouseholdTabViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MembersWithCallingsViewModel::class)
    internal abstract fun bindMembersWithCallingsViewModel(viewModel: MembersWithCallingsViewModel): ViewModel

    /**
     * The order of these methods has no effect on which entry a key resolves to.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MembersWithoutCallingsViewModel::class)
    internal abstract fun bindMembersWithoutCallingsViewModel(viewModel: MembersWithoutCallingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrganizationListViewModel::class)
    internal abstract fun bindOrganizationListViewModel(viewModel: OrganizationListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrganizationMemberListViewModel::class)
    internal abstract fun bindOrganizationMemberListViewModel(viewModel: OrganizationMemberListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TipViewModel::class)
    internal abstract fun bindTipViewModel(viewModel: TipViewModel): ViewModel

    /**
     * The four QuarterlyReport classes, the plain ones and their pager and section variants, each
     * get a separate key, so each can be requested on its own.
     */
    @Binds
    @IntoMap
    @ViewModelKey(QuarterlyReportViewModel::class)
    internal abstract fun bindQuarterlyReportViewModel(viewModel: QuarterlyReportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuarterlyReportSectionViewModel::class)
    internal abstract fun bindQuarterlyReportSectionViewModel(viewModel: QuarterlyReportSectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrganizationListItemsViewModel::class)
    internal abstract fun bindOrganizationListItemsViewModel(viewModel: OrganizationListItemsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuarterlyReportPagerViewModel::class)
    internal abstract fun bindQuarterlyReportPagerViewModel(viewModel: QuarterlyReportPagerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(QuarterlyReportSectionPagerViewModel::class)
    internal abstract fun bindQuarterlyReportSectionPagerViewModel(viewModel: QuarterlyReportSectionPagerViewModel): ViewModel

    /**
     * Declaring ViewModel as the return type, not the concrete class, is what lets all entries
     * share one map value type.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DirectoryListViewModel::class)
    internal abstract fun bindDirectoryListViewModel(viewModel: DirectoryListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SyncViewModel::class)
    internal abstract fun bindSyncViewModel(viewModel: SyncViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SyncUnitSelectionViewModel::class)
    internal abstract fun bindSyncUnitSelectionViewModel(viewModel: SyncUnitSelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AssignedMissionariesViewModel::class)
    internal abstract fun bindAssignedMissionariesViewModel(viewModel: AssignedMissionariesViewModel): ViewModel

    // ViewModel factory
    @Binds
    internal abstract fun bindViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory
}

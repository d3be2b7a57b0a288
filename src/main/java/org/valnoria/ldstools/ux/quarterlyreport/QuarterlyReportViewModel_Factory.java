/*
 * Builds QuarterlyReportViewModel instances from seven dependencies. These are the list, details
 * and submissions use cases, a report unit selection use case, the quarterly report repository,
 * analytics and a SavedStateHandle. The constructor only stores the providers. get() resolves all
 * seven in declaration order, and newInstance forwards them unchanged to the view model's
 * constructor. create does the same job as the constructor as a static method.
 */
package org.valnoria.ldstools.ux.quarterlyreport;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository;
import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;

public final class QuarterlyReportViewModel_Factory implements Factory<QuarterlyReportViewModel> {
	/**
	 * The first three providers yield use cases whose factories are
	 * QuarterlyReportListUseCase_Factory, QuarterlyReportDetailsUseCase_Factory and
	 * QuarterlyReportSubmissionsUseCase_Factory.
	 */
	private final Provider<QuarterlyReportListUseCase> quarterlyReportListUseCaseProvider;

	private final Provider<QuarterlyReportDetailsUseCase> quarterlyReportDetailsUseCaseProvider;

	private final Provider<QuarterlyReportSubmissionsUseCase> quarterlyReportSubmissionsUseCaseProvider;

	/**
	 * Unlike the three use cases above, ReportUnitSelectionUseCase is imported from the report
	 * repository package.
	 */
	private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

	private final Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider;

	private final Provider<Analytics> analyticsProvider;

	/**
	 * The SavedStateHandle comes through a provider like the other dependencies, so each view
	 * model gets the handle the provider yields when it is created.
	 */
	private final Provider<SavedStateHandle> savedStateHandleProvider;

	public QuarterlyReportViewModel_Factory(
			Provider<QuarterlyReportListUseCase> quarterlyReportListUseCaseProvider,
			Provider<QuarterlyReportDetailsUseCase> quarterlyReportDetailsUseCaseProvider,
			Provider<QuarterlyReportSubmissionsUseCase> quarterlyReportSubmissionsUseCaseProvider,
			Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
			Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
			Provider<Analytics> analyticsProvider,
			Provider<SavedStateHandle> savedStateHandleProvider) {
		this.quarterlyReportListUseCaseProvider = quarterlyReportListUseCaseProvider;
		this.quarterlyReportDetailsUseCaseProvider = quarterlyReportDetailsUseCaseProvider;
		this.quarterlyReportSubmissionsUseCaseProvider = quarterlyReportSubmissionsUseCaseProvider;
		this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
		this.quarterlyReportRepositoryProvider = quarterlyReportRepositoryProvider;
		this.analyticsProvider = analyticsProvider;
		this.savedStateHandleProvider = savedStateHandleProvider;
	}

	@Override
	public QuarterlyReportViewModel get() {
		// Every provider is resolved again and a new view model is created on each call; the
		// factory keeps no instance of its own. The seven values are passed in the order the
		// constructor declares them.
		return newInstance(quarterlyReportListUseCaseProvider.get(), quarterlyReportDetailsUseCaseProvider.get(), quarterlyReportSubmissionsUseCaseProvider.get(), reportUnitSelectionUseCaseProvider.get(), quarterlyReportRepositoryProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
	}

	/**
	 * Static equivalent of the constructor, with the seven providers in the same order.
	 */
	public static QuarterlyReportViewModel_Factory create(
			Provider<QuarterlyReportListUseCase> quarterlyReportListUseCaseProvider,
			Provider<QuarterlyReportDetailsUseCase> quarterlyReportDetailsUseCaseProvider,
			Provider<QuarterlyReportSubmissionsUseCase> quarterlyReportSubmissionsUseCaseProvider,
			Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider,
			Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
			Provider<Analytics> analyticsProvider,
			Provider<SavedStateHandle> savedStateHandleProvider) {
		return new QuarterlyReportViewModel_Factory(quarterlyReportListUseCaseProvider, quarterlyReportDetailsUseCaseProvider, quarterlyReportSubmissionsUseCaseProvider, reportUnitSelectionUseCaseProvider, quarterlyReportRepositoryProvider, analyticsProvider, savedStateHandleProvider);
	}

	/**
	 * Constructs the view model directly from seven dependencies that are already resolved, for
	 * callers that do not go through providers.
	 */
	public static QuarterlyReportViewModel newInstance(
			QuarterlyReportListUseCase quarterlyReportListUseCase,
			QuarterlyReportDetailsUseCase quarterlyReportDetailsUseCase,
			QuarterlyReportSubmissionsUseCase quarterlyReportSubmissionsUseCase,
			ReportUnitSelectionUseCase reportUnitSelectionUseCase,
			QuarterlyReportRepository quarterlyReportRepository, Analytics analytics,
			SavedStateHandle savedStateHandle) {
		return new QuarterlyReportViewModel(quarterlyReportListUseCase, quarterlyReportDetailsUseCase, quarterlyReportSubmissionsUseCase, reportUnitSelectionUseCase, quarterlyReportRepository, analytics, savedStateHandle);
	}
}

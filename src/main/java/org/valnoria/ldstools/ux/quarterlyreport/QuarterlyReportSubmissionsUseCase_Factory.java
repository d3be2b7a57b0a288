/*
 * Creates QuarterlyReportSubmissionsUseCase objects from a quarterly report repository, a unit
 * repository and analytics. The three providers are stored at construction. get() resolves them in
 * that order and passes the values to newInstance, which calls the use case's constructor.
 */
package org.valnoria.ldstools.ux.quarterlyreport;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository;

public final class QuarterlyReportSubmissionsUseCase_Factory implements Factory<QuarterlyReportSubmissionsUseCase> {
	private final Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider;

	private final Provider<UnitRepository> unitRepositoryProvider;

	private final Provider<Analytics> analyticsProvider;

	public QuarterlyReportSubmissionsUseCase_Factory(
			Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
			Provider<UnitRepository> unitRepositoryProvider, Provider<Analytics> analyticsProvider) {
		this.quarterlyReportRepositoryProvider = quarterlyReportRepositoryProvider;
		this.unitRepositoryProvider = unitRepositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public QuarterlyReportSubmissionsUseCase get() {
		// A new use case per call; any sharing of the repositories or analytics comes from the
		// providers, not from this class.
		return newInstance(quarterlyReportRepositoryProvider.get(), unitRepositoryProvider.get(), analyticsProvider.get());
	}

	/**
	 * Static counterpart of the constructor; takes the providers in the same order.
	 */
	public static QuarterlyReportSubmissionsUseCase_Factory create(
			Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
			Provider<UnitRepository> unitRepositoryProvider, Provider<Analytics> analyticsProvider) {
		return new QuarterlyReportSubmissionsUseCase_Factory(quarterlyReportRepositoryProvider, unitRepositoryProvider, analyticsProvider);
	}

	/**
	 * Builds the use case from dependencies that are already resolved, skipping the providers
	 * entirely.
	 */
	public static QuarterlyReportSubmissionsUseCase newInstance(
			QuarterlyReportRepository quarterlyReportRepository, UnitRepository unitRepository,
			Analytics analytics) {
		return new QuarterlyReportSubmissionsUseCase(quarterlyReportRepository, unitRepository, analytics);
	}
}

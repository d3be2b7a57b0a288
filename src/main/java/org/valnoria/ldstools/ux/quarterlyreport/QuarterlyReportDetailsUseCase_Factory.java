/*
 * Produces QuarterlyReportDetailsUseCase objects whose only dependency is a quarterly report
 * repository. get() resolves the stored provider and passes the repository to newInstance, which
 * calls the constructor. create is a static alternative to the constructor.
 */
package org.valnoria.ldstools.ux.quarterlyreport;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository;

public final class QuarterlyReportDetailsUseCase_Factory implements Factory<QuarterlyReportDetailsUseCase> {
	private final Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider;

	public QuarterlyReportDetailsUseCase_Factory(
			Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider) {
		this.quarterlyReportRepositoryProvider = quarterlyReportRepositoryProvider;
	}

	@Override
	public QuarterlyReportDetailsUseCase get() {
		// Each call builds a new use case; whether the repository is shared depends on the
		// provider.
		return newInstance(quarterlyReportRepositoryProvider.get());
	}

	public static QuarterlyReportDetailsUseCase_Factory create(
			Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider) {
		return new QuarterlyReportDetailsUseCase_Factory(quarterlyReportRepositoryProvider);
	}

	/**
	 * Constructs the use case directly from a repository the caller already holds, with no
	 * provider.
	 */
	public static QuarterlyReportDetailsUseCase newInstance(
			QuarterlyReportRepository quarterlyReportRepository) {
		return new QuarterlyReportDetailsUseCase(quarterlyReportRepository);
	}
}

/*
 * Creates QuarterlyReportListUseCase objects from a quarterly report repository, a
 * ClassQuorumAttendanceRepository, tools configuration and analytics. The constructor stores the
 * four providers. get() resolves them on every call, and newInstance passes the results to the use
 * case's constructor in the same order. create wraps the providers exactly as the constructor
 * does.
 */
package org.valnoria.ldstools.ux.quarterlyreport;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.attendance.classquorum.ClassQuorumAttendanceRepository;
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository;

public final class QuarterlyReportListUseCase_Factory implements Factory<QuarterlyReportListUseCase> {
	private final Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider;

	/**
	 * The field name differs from its type name, and that name carries through to the matching
	 * constructor parameter.
	 */
	private final Provider<ClassQuorumAttendanceRepository> classAndQuorumAttendanceRepositoryProvider;

	private final Provider<ToolsConfig> toolsConfigProvider;

	private final Provider<Analytics> analyticsProvider;

	public QuarterlyReportListUseCase_Factory(
			Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
			Provider<ClassQuorumAttendanceRepository> classAndQuorumAttendanceRepositoryProvider,
			Provider<ToolsConfig> toolsConfigProvider, Provider<Analytics> analyticsProvider) {
		this.quarterlyReportRepositoryProvider = quarterlyReportRepositoryProvider;
		this.classAndQuorumAttendanceRepositoryProvider = classAndQuorumAttendanceRepositoryProvider;
		this.toolsConfigProvider = toolsConfigProvider;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public QuarterlyReportListUseCase get() {
		// All four providers are resolved afresh and a new use case is built each time, so this
		// factory caches nothing.
		return newInstance(quarterlyReportRepositoryProvider.get(), classAndQuorumAttendanceRepositoryProvider.get(), toolsConfigProvider.get(), analyticsProvider.get());
	}

	/**
	 * Static equivalent of the constructor, with the providers in the same order.
	 */
	public static QuarterlyReportListUseCase_Factory create(
			Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
			Provider<ClassQuorumAttendanceRepository> classAndQuorumAttendanceRepositoryProvider,
			Provider<ToolsConfig> toolsConfigProvider, Provider<Analytics> analyticsProvider) {
		return new QuarterlyReportListUseCase_Factory(quarterlyReportRepositoryProvider, classAndQuorumAttendanceRepositoryProvider, toolsConfigProvider, analyticsProvider);
	}

	/**
	 * Direct construction path for callers that already hold the four dependencies and need no
	 * providers.
	 */
	public static QuarterlyReportListUseCase newInstance(
			QuarterlyReportRepository quarterlyReportRepository,
			ClassQuorumAttendanceRepository classAndQuorumAttendanceRepository,
			ToolsConfig toolsConfig, Analytics analytics) {
		return new QuarterlyReportListUseCase(quarterlyReportRepository, classAndQuorumAttendanceRepository, toolsConfig, analytics);
	}
}

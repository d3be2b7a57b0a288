/*
 * Builds QuarterlyReportReminderViewModel for Dagger. The factory stores five Providers: the
 * report, phone and email repositories, external intents and analytics. Each get() resolves all
 * five in constructor order and passes them to newInstance, which calls the view model's
 * constructor. Unlike the entry view model's factory, this one takes no SavedStateHandle or
 * Application.
 */
package org.valnoria.ldstools.ux.quarterlyreport.reminder;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.model.repository.email.EmailRepository;
import org.valnoria.ldstools.model.repository.phone.PhoneRepository;
import org.valnoria.ldstools.model.repository.report.QuarterlyReportRepository;

public final class QuarterlyReportReminderViewModel_Factory implements Factory<QuarterlyReportReminderViewModel> {
  /**
   * Each field keeps a Provider instead of a value, so dependencies are resolved only when get()
   * runs.
   */
  private final Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider;

  private final Provider<PhoneRepository> phoneRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<Analytics> analyticsProvider;

  public QuarterlyReportReminderViewModel_Factory(
      Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider) {
    this.quarterlyReportRepositoryProvider = quarterlyReportRepositoryProvider;
    this.phoneRepositoryProvider = phoneRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public QuarterlyReportReminderViewModel get() {
    // Provider order here must follow newInstance's parameters. If any provider throws, the
    // exception propagates and no view model is built.
    return newInstance(quarterlyReportRepositoryProvider.get(), phoneRepositoryProvider.get(), emailRepositoryProvider.get(), externalIntentsProvider.get(), analyticsProvider.get());
  }

  public static QuarterlyReportReminderViewModel_Factory create(
      Provider<QuarterlyReportRepository> quarterlyReportRepositoryProvider,
      Provider<PhoneRepository> phoneRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Analytics> analyticsProvider) {
    // Equivalent to the public constructor, taking the five providers in the same order.
    return new QuarterlyReportReminderViewModel_Factory(quarterlyReportRepositoryProvider, phoneRepositoryProvider, emailRepositoryProvider, externalIntentsProvider, analyticsProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, so callers can skip
   * Providers entirely.
   */
  public static QuarterlyReportReminderViewModel newInstance(
      QuarterlyReportRepository quarterlyReportRepository, PhoneRepository phoneRepository,
      EmailRepository emailRepository, ExternalIntents externalIntents, Analytics analytics) {
    return new QuarterlyReportReminderViewModel(quarterlyReportRepository, phoneRepository, emailRepository, externalIntents, analytics);
  }
}

/*
 * Creates BackdropUnitRepository objects for Dagger from fourteen providers: the Application, four
 * database wrappers, five preference data sources, the feature repository and config, analytics,
 * and an app coroutine scope. get() resolves all fourteen and forwards them by position through
 * newInstance to the repository constructor, so one repository can reach calendar, member,
 * missionary and finance storage together. create() only wraps the constructor, and resolution is
 * put off until get(). No instance is cached here, so repeated get() calls build separate
 * repositories.
 */
package org.valnoria.ldstools.model.repository.churchunit;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.valnoria.ldstools.analytics.Analytics;
import org.valnoria.ldstools.database.calendar.CalendarDatabaseWrapper;
import org.valnoria.ldstools.database.finance.FinanceDatabaseWrapper;
import org.valnoria.ldstools.database.member.MemberDatabaseWrapper;
import org.valnoria.ldstools.database.missionary.MissionaryDatabaseWrapper;
import org.valnoria.ldstools.model.config.FeatureConfig;
import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource;
import org.valnoria.ldstools.model.datastore.FinancePreferenceDataSource;
import org.valnoria.ldstools.model.datastore.MissionaryPreferenceDataSource;
import org.valnoria.ldstools.model.datastore.RecordMemberInfoPreferenceDataSource;
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;

/**
 * These warning suppressions cover the whole class and have no effect on the code it runs.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackdropUnitRepository_Factory implements Factory<BackdropUnitRepository> {
  // The Application is the first constructor argument and is resolved before the database wrappers
  // on every get().
  private final Provider<Application> applicationProvider;

  // The four database wrapper providers run consecutively in calendar, member, missionary, finance
  // order; newInstance takes them in that same order.
  private final Provider<CalendarDatabaseWrapper> calendarDatabaseWrapperProvider;

  private final Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider;

  private final Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider;

  private final Provider<FinanceDatabaseWrapper> financeDatabaseWrapperProvider;

  // The five preference data source providers follow the database wrappers, and their order here
  // matches the constructor parameters one to one.
  private final Provider<CalendarPreferenceDataSource> calendarPreferenceDataSourceProvider;

  private final Provider<FinancePreferenceDataSource> financePreferenceDataSourceProvider;

  private final Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider;

  private final Provider<RecordMemberInfoPreferenceDataSource> recordMemberInfoPreferenceDataSourceProvider;

  private final Provider<MissionaryPreferenceDataSource> missionaryPreferenceDataSourceProvider;

  // The feature repository and feature config come from separate providers, and the repository
  // constructor receives both.
  private final Provider<FeatureRepository> featureRepositoryProvider;

  private final Provider<FeatureConfig> featureConfigProvider;

  private final Provider<Analytics> analyticsProvider;

  // The scope is handed over as the last argument; the factory neither starts nor cancels anything
  // in it.
  private final Provider<CoroutineScope> appScopeProvider;

  // The constructor only assigns the fields. A null provider is not detected until get()
  // dereferences it, which raises a NullPointerException.
  public BackdropUnitRepository_Factory(Provider<Application> applicationProvider,
      Provider<CalendarDatabaseWrapper> calendarDatabaseWrapperProvider,
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider,
      Provider<FinanceDatabaseWrapper> financeDatabaseWrapperProvider,
      Provider<CalendarPreferenceDataSource> calendarPreferenceDataSourceProvider,
      Provider<FinancePreferenceDataSource> financePreferenceDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<RecordMemberInfoPreferenceDataSource> recordMemberInfoPreferenceDataSourceProvider,
      Provider<MissionaryPreferenceDataSource> missionaryPreferenceDataSourceProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<FeatureConfig> featureConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.calendarDatabaseWrapperProvider = calendarDatabaseWrapperProvider;
    this.memberDatabaseWrapperProvider = memberDatabaseWrapperProvider;
    this.missionaryDatabaseWrapperProvider = missionaryDatabaseWrapperProvider;
    this.financeDatabaseWrapperProvider = financeDatabaseWrapperProvider;
    this.calendarPreferenceDataSourceProvider = calendarPreferenceDataSourceProvider;
    this.financePreferenceDataSourceProvider = financePreferenceDataSourceProvider;
    this.userPreferenceDataSourceProvider = userPreferenceDataSourceProvider;
    this.recordMemberInfoPreferenceDataSourceProvider = recordMemberInfoPreferenceDataSourceProvider;
    this.missionaryPreferenceDataSourceProvider = missionaryPreferenceDataSourceProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.featureConfigProvider = featureConfigProvider;
    this.analyticsProvider = analyticsProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public BackdropUnitRepository get() {
    // Java evaluates the arguments left to right, so the providers are called in declaration
    // order, Application first and scope last. An exception from any provider stops the call
    // before the later providers run, and no repository is returned.
    return newInstance(applicationProvider.get(), calendarDatabaseWrapperProvider.get(), memberDatabaseWrapperProvider.get(), missionaryDatabaseWrapperProvider.get(), financeDatabaseWrapperProvider.get(), calendarPreferenceDataSourceProvider.get(), financePreferenceDataSourceProvider.get(), userPreferenceDataSourceProvider.get(), recordMemberInfoPreferenceDataSourceProvider.get(), missionaryPreferenceDataSourceProvider.get(), featureRepositoryProvider.get(), featureConfigProvider.get(), analyticsProvider.get(), appScopeProvider.get());
  }

  // Returns a new factory that wraps the same fourteen providers. Every parameter has a distinct
  // type, so a reordered call does not compile.
  public static BackdropUnitRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<CalendarDatabaseWrapper> calendarDatabaseWrapperProvider,
      Provider<MemberDatabaseWrapper> memberDatabaseWrapperProvider,
      Provider<MissionaryDatabaseWrapper> missionaryDatabaseWrapperProvider,
      Provider<FinanceDatabaseWrapper> financeDatabaseWrapperProvider,
      Provider<CalendarPreferenceDataSource> calendarPreferenceDataSourceProvider,
      Provider<FinancePreferenceDataSource> financePreferenceDataSourceProvider,
      Provider<UserPreferenceDataSource> userPreferenceDataSourceProvider,
      Provider<RecordMemberInfoPreferenceDataSource> recordMemberInfoPreferenceDataSourceProvider,
      Provider<MissionaryPreferenceDataSource> missionaryPreferenceDataSourceProvider,
      Provider<FeatureRepository> featureRepositoryProvider,
      Provider<FeatureConfig> featureConfigProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineScope> appScopeProvider) {
    return new BackdropUnitRepository_Factory(applicationProvider, calendarDatabaseWrapperProvider, memberDatabaseWrapperProvider, missionaryDatabaseWrapperProvider, financeDatabaseWrapperProvider, calendarPreferenceDataSourceProvider, financePreferenceDataSourceProvider, userPreferenceDataSourceProvider, recordMemberInfoPreferenceDataSourceProvider, missionaryPreferenceDataSourceProvider, featureRepositoryProvider, featureConfigProvider, analyticsProvider, appScopeProvider);
  }

  // Constructs the repository directly from resolved objects, bypassing providers. Because get()
  // funnels through here, a change to the constructor signature needs updating in only this method
  // and its call sites.
  public static BackdropUnitRepository newInstance(Application application,
      CalendarDatabaseWrapper calendarDatabaseWrapper, MemberDatabaseWrapper memberDatabaseWrapper,
      MissionaryDatabaseWrapper missionaryDatabaseWrapper,
      FinanceDatabaseWrapper financeDatabaseWrapper,
      CalendarPreferenceDataSource calendarPreferenceDataSource,
      FinancePreferenceDataSource financePreferenceDataSource,
      UserPreferenceDataSource userPreferenceDataSource,
      RecordMemberInfoPreferenceDataSource recordMemberInfoPreferenceDataSource,
      MissionaryPreferenceDataSource missionaryPreferenceDataSource,
      FeatureRepository featureRepository, FeatureConfig featureConfig, Analytics analytics,
      CoroutineScope appScope) {
    return new BackdropUnitRepository(application, calendarDatabaseWrapper, memberDatabaseWrapper, missionaryDatabaseWrapper, financeDatabaseWrapper, calendarPreferenceDataSource, financePreferenceDataSource, userPreferenceDataSource, recordMemberInfoPreferenceDataSource, missionaryPreferenceDataSource, featureRepository, featureConfig, analytics, appScope);
  }
}

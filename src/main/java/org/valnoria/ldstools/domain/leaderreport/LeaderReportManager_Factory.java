/*
 * Builds LeaderReportManager objects for Dagger from three providers: the DatabaseManager, the
 * Android Application and a ReportUtil. All three are stored unresolved. Each get call pulls one
 * value from every provider, in that order, to construct a new manager.
 */
package org.valnoria.ldstools.domain.leaderreport;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.util.ReportUtil;

public final class LeaderReportManager_Factory implements Factory<LeaderReportManager> {
  private final Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Supplies the Android Application object, so the manager receives an application-wide Context
   * rather than one tied to a single screen.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ReportUtil> reportUtilProvider;

  public LeaderReportManager_Factory(Provider<DatabaseManager> databaseManagerProvider,
      Provider<Application> applicationProvider, Provider<ReportUtil> reportUtilProvider) {
    this.databaseManagerProvider = databaseManagerProvider;
    this.applicationProvider = applicationProvider;
    this.reportUtilProvider = reportUtilProvider;
  }

  @Override
  public LeaderReportManager get() {
    // Arguments are evaluated left to right: the database first, then the application, then the
    // report utility. This order must match LeaderReportManager's constructor parameters.
    return new LeaderReportManager(databaseManagerProvider.get(), applicationProvider.get(),
        reportUtilProvider.get());
  }

  /**
   * The static counterpart of the constructor; the three providers must be passed in the same
   * order the constructor declares them.
   */
  public static Factory<LeaderReportManager> create(
      Provider<DatabaseManager> databaseManagerProvider, Provider<Application> applicationProvider,
      Provider<ReportUtil> reportUtilProvider) {
    return new LeaderReportManager_Factory(databaseManagerProvider, applicationProvider,
        reportUtilProvider);
  }
}

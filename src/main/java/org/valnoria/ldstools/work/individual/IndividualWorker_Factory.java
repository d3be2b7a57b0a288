/*
 * Builds IndividualWorker instances by combining the runtime Context and WorkerParameters with
 * individual, household and notification repositories and the tools config, each obtained from a
 * Provider. The constructor only stores the providers and resolves nothing until get runs, so one
 * factory can serve many worker creations. newInstance is the single place that calls the worker's
 * constructor, and both get and callers that already hold built dependencies go through it.
 */
package org.valnoria.ldstools.work.individual;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.model.repository.household.HouseholdRepository;
import org.valnoria.ldstools.model.repository.individual.IndividualRepository;
import org.valnoria.ldstools.model.repository.notification.NotificationRepository;

public final class IndividualWorker_Factory {
  /**
   * Each dependency is stored as a provider rather than a value, so its lookup waits until a
   * worker is actually created.
   */
  private final Provider<IndividualRepository> individualRepositoryProvider;

  private final Provider<HouseholdRepository> householdRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public IndividualWorker_Factory(Provider<IndividualRepository> individualRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.individualRepositoryProvider = individualRepositoryProvider;
    this.householdRepositoryProvider = householdRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  /**
   * Calls each provider once per invocation, in the order individual, household, notification,
   * then config, which matches the worker constructor.
   */
  public IndividualWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, individualRepositoryProvider.get(), householdRepositoryProvider.get(), notificationRepositoryProvider.get(), toolsConfigProvider.get());
  }

  public static IndividualWorker_Factory create(
      Provider<IndividualRepository> individualRepositoryProvider,
      Provider<HouseholdRepository> householdRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new IndividualWorker_Factory(individualRepositoryProvider, householdRepositoryProvider, notificationRepositoryProvider, toolsConfigProvider);
  }

  /**
   * The argument order here must stay in line with the parameter order of IndividualWorker's
   * constructor.
   */
  public static IndividualWorker newInstance(Context context, WorkerParameters workerParams,
      IndividualRepository individualRepository, HouseholdRepository householdRepository,
      NotificationRepository notificationRepository, ToolsConfig toolsConfig) {
    return new IndividualWorker(context, workerParams, individualRepository, householdRepository, notificationRepository, toolsConfig);
  }
}

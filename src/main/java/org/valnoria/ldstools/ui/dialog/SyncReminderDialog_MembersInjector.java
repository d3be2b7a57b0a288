/*
 * Fills three fields of a SyncReminderDialog: a WorkScheduler, a DateUtil and a SyncRepository.
 * Each comes from its own provider kept by the injector. injectMembers fetches all three and hands
 * each to a static setter that writes the dialog's field directly, so those fields have to be
 * reachable from this package.
 */
package org.valnoria.ldstools.ui.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.model.sync.SyncRepository;
import org.valnoria.ldstools.util.DateUtil;
import org.valnoria.ldstools.work.WorkScheduler;

public final class SyncReminderDialog_MembersInjector implements MembersInjector<SyncReminderDialog> {
  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<SyncRepository> syncRepositoryProvider;

  public SyncReminderDialog_MembersInjector(Provider<WorkScheduler> workSchedulerProvider,
      Provider<DateUtil> dateUtilProvider, Provider<SyncRepository> syncRepositoryProvider) {
    this.workSchedulerProvider = workSchedulerProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
  }

  public static MembersInjector<SyncReminderDialog> create(
      Provider<WorkScheduler> workSchedulerProvider, Provider<DateUtil> dateUtilProvider,
      Provider<SyncRepository> syncRepositoryProvider) {
    return new SyncReminderDialog_MembersInjector(workSchedulerProvider, dateUtilProvider, syncRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncReminderDialog instance) {
    // The order is scheduler, date helper, then repository. Each provider is asked once per
    // injection, and no setter reads a field set before it.
    injectWorkScheduler(instance, workSchedulerProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
    injectSyncRepository(instance, syncRepositoryProvider.get());
  }

  public static void injectWorkScheduler(SyncReminderDialog instance,
      WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }

  public static void injectDateUtil(SyncReminderDialog instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectSyncRepository(SyncReminderDialog instance,
      SyncRepository syncRepository) {
    instance.syncRepository = syncRepository;
  }
}

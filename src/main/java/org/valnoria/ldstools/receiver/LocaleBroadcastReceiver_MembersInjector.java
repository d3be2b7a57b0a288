/*
 * Fills the workScheduler field of a LocaleBroadcastReceiver: injectMembers takes a WorkScheduler
 * from the stored provider and passes it to the static setter, which assigns the field directly,
 * so the field must be visible within this package.
 */
package org.valnoria.ldstools.receiver;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.work.WorkScheduler;

public final class LocaleBroadcastReceiver_MembersInjector implements MembersInjector<LocaleBroadcastReceiver> {
  private final Provider<WorkScheduler> workSchedulerProvider;

  public LocaleBroadcastReceiver_MembersInjector(Provider<WorkScheduler> workSchedulerProvider) {
    this.workSchedulerProvider = workSchedulerProvider;
  }

  public static MembersInjector<LocaleBroadcastReceiver> create(
      Provider<WorkScheduler> workSchedulerProvider) {
    return new LocaleBroadcastReceiver_MembersInjector(workSchedulerProvider);
  }

  @Override
  public void injectMembers(LocaleBroadcastReceiver instance) {
    // The provider is asked anew on every injection, so each receiver gets whatever the provider
    // returns at that moment.
    injectWorkScheduler(instance, workSchedulerProvider.get());
  }

  public static void injectWorkScheduler(LocaleBroadcastReceiver instance,
      WorkScheduler workScheduler) {
    instance.workScheduler = workScheduler;
  }
}

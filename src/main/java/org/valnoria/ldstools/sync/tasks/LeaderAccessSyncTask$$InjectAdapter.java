/*
 * Lets the Dagger object graph build and fill a LeaderAccessSyncTask. attach looks up bindings for
 * the three injected fields and for SyncServiceTask's own members, and getDependencies reports all
 * four. get constructs a task with the no-argument constructor and passes it to injectMembers,
 * which sets the fields and then lets the supertype binding fill the inherited ones. attach has to
 * run before get or injectMembers, because every binding field stays null until it does.
 */
package org.valnoria.ldstools.sync.tasks;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.domain.usercalling.UserCallingManager;
import org.valnoria.ldstools.prefs.PrefsConfig;

public final class LeaderAccessSyncTask$$InjectAdapter extends Binding<LeaderAccessSyncTask> implements Provider<LeaderAccessSyncTask>, MembersInjector<LeaderAccessSyncTask> {
  private Binding<LeaderAccessManager> leaderAccessManager;
  private Binding<UserCallingManager> userCallingManager;
  private Binding<PrefsConfig> prefsConfig;
  private Binding<SyncServiceTask> supertype;

  public LeaderAccessSyncTask$$InjectAdapter() {
    // Both keys name LeaderAccessSyncTask. The plain key is the one used to provide whole tasks,
    // and the "members/" key is used only to inject fields into an existing one.
    super("org.valnoria.ldstools.sync.tasks.LeaderAccessSyncTask", "members/org.valnoria.ldstools.sync.tasks.LeaderAccessSyncTask", false, LeaderAccessSyncTask.class);
  }

  @Override
  public void attach(Linker linker) {
    leaderAccessManager = (Binding<LeaderAccessManager>) linker.requestBinding("org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager", LeaderAccessSyncTask.class, getClass().getClassLoader());
    userCallingManager = (Binding<UserCallingManager>) linker.requestBinding("org.valnoria.ldstools.domain.usercalling.UserCallingManager", LeaderAccessSyncTask.class, getClass().getClassLoader());
    prefsConfig = (Binding<PrefsConfig>) linker.requestBinding("org.valnoria.ldstools.prefs.PrefsConfig", LeaderAccessSyncTask.class, getClass().getClassLoader());
    // The "members/" key asks only for SyncServiceTask's field injection, not for a way to
    // construct one.
    supertype = (Binding<SyncServiceTask>) linker.requestBinding("members/org.valnoria.ldstools.sync.tasks.SyncServiceTask", LeaderAccessSyncTask.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into injectMembersBindings and none into getBindings, since construction
    // itself needs no arguments.
    injectMembersBindings.add(leaderAccessManager);
    injectMembersBindings.add(userCallingManager);
    injectMembersBindings.add(prefsConfig);
    injectMembersBindings.add(supertype);
  }

  @Override
  public LeaderAccessSyncTask get() {
    // Each call builds a new task, and nothing is cached here.
    LeaderAccessSyncTask result = new LeaderAccessSyncTask();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LeaderAccessSyncTask object) {
    object.leaderAccessManager = leaderAccessManager.get();
    object.userCallingManager = userCallingManager.get();
    object.prefsConfig = prefsConfig.get();
    supertype.injectMembers(object);
  }

}

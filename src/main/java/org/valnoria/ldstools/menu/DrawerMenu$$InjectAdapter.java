/*
 * Dagger adapter that constructs and injects the navigation drawer helper. attach requests seven
 * bindings from the Linker: the Context under its ForApplication qualifier and the rest by plain
 * class name. getDependencies lists all seven as members-injection dependencies, so graph
 * validation can catch a missing one. get() calls the no-argument constructor and then
 * injectMembers, which fills each package-visible field from its binding. attach must come before
 * get() or injectMembers, since the binding fields are null until linked.
 */
package org.valnoria.ldstools.menu;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.PlayServicesUtil;
import org.valnoria.ldstools.util.RequestFeedback;

/**
 * A {@link dagger.internal.Binding} implementation for
 * {@link org.valnoria.ldstools.menu.DrawerMenu}.
 */
public final class DrawerMenu$$InjectAdapter extends Binding<DrawerMenu> implements Provider<DrawerMenu>, MembersInjector<DrawerMenu> {
  private Binding<Context> context;
  private Binding<Prefs> prefs;
  private Binding<SyncUtil> syncUtil;
  private Binding<RequestFeedback> requestFeedback;
  private Binding<InternalIntents> internalIntents;
  private Binding<ReportAvailableManager> reportAvailableManager;
  private Binding<PlayServicesUtil> playServicesUtil;

  public DrawerMenu$$InjectAdapter() {
    // The provide key makes DrawerMenu injectable elsewhere. The true flag makes the graph keep
    // one instance, as the class's Singleton annotation asks.
    super("org.valnoria.ldstools.menu.DrawerMenu", "members/org.valnoria.ldstools.menu.DrawerMenu", true, DrawerMenu.class);
  }

  @Override
  public void attach(Linker linker) {
    // The qualifier is part of the key string, so this resolves only a Context bound with
    // ForApplication, not an unqualified Context binding.
    context = (Binding<Context>) linker.requestBinding("@org.valnoria.ldstools.ForApplication()/android.content.Context", DrawerMenu.class, getClass().getClassLoader());
    prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", DrawerMenu.class, getClass().getClassLoader());
    syncUtil = (Binding<SyncUtil>) linker.requestBinding("org.valnoria.ldstools.sync.SyncUtil", DrawerMenu.class, getClass().getClassLoader());
    requestFeedback = (Binding<RequestFeedback>) linker.requestBinding("org.valnoria.ldstools.util.RequestFeedback", DrawerMenu.class, getClass().getClassLoader());
    internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", DrawerMenu.class, getClass().getClassLoader());
    reportAvailableManager = (Binding<ReportAvailableManager>) linker.requestBinding("org.valnoria.ldstools.domain.reportavailable.ReportAvailableManager", DrawerMenu.class, getClass().getClassLoader());
    playServicesUtil = (Binding<PlayServicesUtil>) linker.requestBinding("org.valnoria.ldstools.util.PlayServicesUtil", DrawerMenu.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(context);
    injectMembersBindings.add(prefs);
    injectMembersBindings.add(syncUtil);
    injectMembersBindings.add(requestFeedback);
    injectMembersBindings.add(internalIntents);
    injectMembersBindings.add(reportAvailableManager);
    injectMembersBindings.add(playServicesUtil);
  }

  @Override
  public DrawerMenu get() {
    // The constructor runs before injection, so it cannot use any injected field; it only reads
    // the default locale.
    DrawerMenu result = new DrawerMenu();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DrawerMenu object) {
    object.context = context.get();
    object.prefs = prefs.get();
    object.syncUtil = syncUtil.get();
    object.requestFeedback = requestFeedback.get();
    object.internalIntents = internalIntents.get();
    object.reportAvailableManager = reportAvailableManager.get();
    object.playServicesUtil = playServicesUtil.get();
  }

}

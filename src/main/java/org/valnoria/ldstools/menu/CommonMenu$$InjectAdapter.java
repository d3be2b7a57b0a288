/*
 * Lets Dagger both create and inject the common menu handler. attach looks up the intents helper,
 * sync utility and feedback sender bindings, and getDependencies lists them for graph validation.
 * get() builds a fresh instance with the no-argument constructor and then injects it, while
 * injectMembers assigns the three fields. Both paths need attach to have run first.
 */
package org.valnoria.ldstools.menu;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.RequestFeedback;

/**
 * A {@link dagger.internal.Binding} implementation for
 * {@link org.valnoria.ldstools.menu.CommonMenu}.
 */
public final class CommonMenu$$InjectAdapter extends Binding<CommonMenu> implements Provider<CommonMenu>, MembersInjector<CommonMenu> {
  private Binding<InternalIntents> internalIntents;
  private Binding<SyncUtil> syncUtil;
  private Binding<RequestFeedback> requestFeedback;

  public CommonMenu$$InjectAdapter() {
    // The provide key lets other classes receive this handler by injection. The true flag marks it
    // as a singleton, matching the class annotation, so the graph hands out one shared instance.
    super("org.valnoria.ldstools.menu.CommonMenu", "members/org.valnoria.ldstools.menu.CommonMenu", true, CommonMenu.class);
  }

  @Override
  public void attach(Linker linker) {
    internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", CommonMenu.class, getClass().getClassLoader());
    syncUtil = (Binding<SyncUtil>) linker.requestBinding("org.valnoria.ldstools.sync.SyncUtil", CommonMenu.class, getClass().getClassLoader());
    requestFeedback = (Binding<RequestFeedback>) linker.requestBinding("org.valnoria.ldstools.util.RequestFeedback", CommonMenu.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(internalIntents);
    injectMembersBindings.add(syncUtil);
    injectMembersBindings.add(requestFeedback);
  }

  @Override
  public CommonMenu get() {
    CommonMenu result = new CommonMenu();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CommonMenu object) {
    object.internalIntents = internalIntents.get();
    object.syncUtil = syncUtil.get();
    object.requestFeedback = requestFeedback.get();
  }

}

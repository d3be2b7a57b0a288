package org.valnoria.ldstools.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.api.LDSCustomListSync;
import org.valnoria.ldstools.domain.GeneralSearchManager;
import org.valnoria.ldstools.domain.customlist.CustomListManager;
import org.valnoria.ldstools.domain.customlistitem.CustomListItemManager;
import org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.mobile.log.LDSMobileLogger;

/**
 * A binding representing a type that can be injected 
 * or provided. It uses {@code @Inject} annotated constructors 
 * by default. If a different constructor is required, use {@code @Provides} 
 * annotated methods in your module.
 */
public final class CustomListEditFragment$$InjectAdapter extends Binding<CustomListEditFragment> implements Provider<CustomListEditFragment>, MembersInjector<CustomListEditFragment> {
  private Binding<Bus> bus;
  private Binding<LDSMobileLogger> log;
  private Binding<LDSCustomListSync> customListServices;
  private Binding<CustomListManager> customListManager;
  private Binding<CustomListItemManager> customListItemManager;
  private Binding<CustomListItemViewManager> customListItemViewManager;
  private Binding<GeneralSearchManager> searchManager;
  private Binding<IndividualManager> individualManager;

  /**
   * Creates a binding for {@link CustomListEditFragment} 
   * field injections.
   */
  public CustomListEditFragment$$InjectAdapter() {
    // The second key is the members-injection key used when injecting an existing instance; false
    // marks the binding as not a singleton.
    super("org.valnoria.ldstools.activity.CustomListEditFragment", "members/org.valnoria.ldstools.activity.CustomListEditFragment", false, CustomListEditFragment.class);
  }

  /**
   * Links dependent bindings using the {@link dagger.internal.Linker} 
   * Linker object passed to this method. The linker is generally supplied 
   * by the injector, and it takes care of the work of ensuring that 
   * all dependencies are properly resolved.
   */
  @Override public void attach(Linker linker) {
    // Each dependency is looked up by its fully qualified type name; renaming or moving one of
    // these types requires this key to change too.
    bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", CustomListEditFragment.class, getClass().getClassLoader());
    log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", CustomListEditFragment.class, getClass().getClassLoader());
    customListServices = (Binding<LDSCustomListSync>) linker.requestBinding("org.valnoria.ldstools.api.LDSCustomListSync", CustomListEditFragment.class, getClass().getClassLoader());
    customListManager = (Binding<CustomListManager>) linker.requestBinding("org.valnoria.ldstools.domain.customlist.CustomListManager", CustomListEditFragment.class, getClass().getClassLoader());
    customListItemManager = (Binding<CustomListItemManager>) linker.requestBinding("org.valnoria.ldstools.domain.customlistitem.CustomListItemManager", CustomListEditFragment.class, getClass().getClassLoader());
    customListItemViewManager = (Binding<CustomListItemViewManager>) linker.requestBinding("org.valnoria.ldstools.domain.customlistitemview.CustomListItemViewManager", CustomListEditFragment.class, getClass().getClassLoader());
    searchManager = (Binding<GeneralSearchManager>) linker.requestBinding("org.valnoria.ldstools.domain.GeneralSearchManager", CustomListEditFragment.class, getClass().getClassLoader());
    individualManager = (Binding<IndividualManager>) linker.requestBinding("org.valnoria.ldstools.domain.individual.IndividualManager", CustomListEditFragment.class, getClass().getClassLoader());
  }

  /**
   * Adds the binding's dependent bindings. This method is used to embue 
   * a {@link dagger.internal.Binding} with its dependencies.
   *
   * @param getBindings  a {@link Set} object to expect calls to 
   * its {@link Set#add(Object)} method as each dependent binding is scanned.
   * @param injectMembersBindings  a {@link Set} object 
   * to expect calls to its {@link Set#add(Object)} method as each 
   * dependent binding is scanned.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(bus);
    injectMembersBindings.add(log);
    injectMembersBindings.add(customListServices);
    injectMembersBindings.add(customListManager);
    injectMembersBindings.add(customListItemManager);
    injectMembersBindings.add(customListItemViewManager);
    injectMembersBindings.add(searchManager);
    injectMembersBindings.add(individualManager);
  }

  /**
   * Returns the fully injected instance.
   *
   * @return the requested instance.
   */
  @Override public CustomListEditFragment get() {
    // Uses the no-argument constructor and then injects fields, matching the fragment's lack of an
    // @Inject constructor.
    CustomListEditFragment result = new CustomListEditFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}{@code Inject} annotated fields 
   * in the supplied instance.
   *
   * @param object  the instance to be injected.
   */
  @Override public void injectMembers(CustomListEditFragment object) {
    // The order of assignment does not matter since each field is independent; every field is
    // assigned on each call.
    object.bus = bus.get();
    object.log = log.get();
    object.customListServices = customListServices.get();
    object.customListManager = customListManager.get();
    object.customListItemManager = customListItemManager.get();
    object.customListItemViewManager = customListItemViewManager.get();
    object.searchManager = searchManager.get();
    object.individualManager = individualManager.get();
  }

}

/*
 * Supplies PinActivity instances and fills the six injected fields of an existing PinActivity from
 * the object graph. attach resolves one Binding per field type by its key string. getDependencies
 * reports those bindings to the graph as member-injection needs, and get or injectMembers copy
 * each binding's value into the matching package-visible field. attach has to run before get or
 * injectMembers, because until then every Binding field is null.
 */
package org.valnoria.ldstools.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.sync.SyncUtil;
import org.valnoria.ldstools.util.PinUtil;

public final class PinActivity$$InjectAdapter
   extends Binding<PinActivity>
   implements Provider<PinActivity>, MembersInjector<PinActivity> {
   /**
    * One binding per injected PinActivity field, in the same order attach requests them and
    * injectMembers reads them.
    */
   private Binding<Prefs> prefs;
   private Binding<Bus> bus;
   private Binding<PinUtil> pinUtil;
   private Binding<LDSToolsServices> ldsToolsServices;
   private Binding<SyncUtil> syncUtil;
   private Binding<InternalIntents> internalIntents;

   public PinActivity$$InjectAdapter() {
      // The first key is used to ask for a PinActivity itself and the "members/" key to inject an
      // existing instance; false means no single shared instance is kept.
      super("org.valnoria.ldstools.activity.PinActivity", "members/org.valnoria.ldstools.activity.PinActivity", false, PinActivity.class);
   }

   @Override
   public void attach(Linker linker) {
      prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", PinActivity.class, getClass().getClassLoader());
      bus = (Binding<Bus>) linker.requestBinding("com.squareup.otto.Bus", PinActivity.class, getClass().getClassLoader());
      pinUtil = (Binding<PinUtil>) linker.requestBinding("org.valnoria.ldstools.util.PinUtil", PinActivity.class, getClass().getClassLoader());
      ldsToolsServices = (Binding<LDSToolsServices>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsServices", PinActivity.class, getClass().getClassLoader());
      syncUtil = (Binding<SyncUtil>) linker.requestBinding("org.valnoria.ldstools.sync.SyncUtil", PinActivity.class, getClass().getClassLoader());
      internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", PinActivity.class, getClass().getClassLoader());
   }

   @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the member set is filled, because the no-argument constructor needs nothing, so
      // getBindings stays untouched.
      injectMembersBindings.add(prefs);
      injectMembersBindings.add(bus);
      injectMembersBindings.add(pinUtil);
      injectMembersBindings.add(ldsToolsServices);
      injectMembersBindings.add(syncUtil);
      injectMembersBindings.add(internalIntents);
   }

   @Override
   public PinActivity get() {
      // Builds with the no-argument constructor and then injects, so a caller never receives a
      // half-filled activity.
      PinActivity result = new PinActivity();
      injectMembers(result);
      return result;
   }

   @Override
   public void injectMembers(PinActivity object) {
      object.prefs = prefs.get();
      object.bus = bus.get();
      object.pinUtil = pinUtil.get();
      object.ldsToolsServices = ldsToolsServices.get();
      object.syncUtil = syncUtil.get();
      object.internalIntents = internalIntents.get();
   }
}

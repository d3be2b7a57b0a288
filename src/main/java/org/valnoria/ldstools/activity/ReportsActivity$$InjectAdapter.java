/*
 * Supplies ReportsActivity instances and injects their two own fields plus the fields declared in
 * LDSToolsDrawerActivity. attach resolves the InternalIntents and UnitMenu bindings and a
 * members-only binding for the parent class. injectMembers fills this class's fields and then
 * hands the same object to the parent's injector. attach must run first, because every binding
 * field stays null until then.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.menu.UnitMenu;

public final class ReportsActivity$$InjectAdapter
   extends Binding<ReportsActivity>
   implements Provider<ReportsActivity>, MembersInjector<ReportsActivity> {
   private Binding<InternalIntents> internalIntents;
   private Binding<UnitMenu> unitMenu;
   /**
    * Injector for the fields declared in LDSToolsDrawerActivity rather than a provider of that
    * class.
    */
   private Binding<LDSToolsDrawerActivity> supertype;

   public ReportsActivity$$InjectAdapter() {
      super("org.valnoria.ldstools.activity.ReportsActivity", "members/org.valnoria.ldstools.activity.ReportsActivity", false, ReportsActivity.class);
   }

   @Override
   public void attach(Linker linker) {
      internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", ReportsActivity.class, getClass().getClassLoader());
      unitMenu = (Binding<UnitMenu>) linker.requestBinding("org.valnoria.ldstools.menu.UnitMenu", ReportsActivity.class, getClass().getClassLoader());
      // The "members/" key asks for field injection into the parent rather than for a parent
      // instance.
      supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", ReportsActivity.class, getClass().getClassLoader(), false, true);
   }

   @Override
   public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      injectMembersBindings.add(internalIntents);
      injectMembersBindings.add(unitMenu);
      injectMembersBindings.add(supertype);
   }

   @Override
   public ReportsActivity get() {
      ReportsActivity result = new ReportsActivity();
      injectMembers(result);
      return result;
   }

   @Override
   public void injectMembers(ReportsActivity object) {
      object.internalIntents = internalIntents.get();
      object.unitMenu = unitMenu.get();
      // Parent fields are injected after this class's own fields, on the same object.
      supertype.injectMembers(object);
   }
}

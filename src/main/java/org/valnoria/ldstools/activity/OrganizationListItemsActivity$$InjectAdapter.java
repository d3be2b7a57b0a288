/*
 * Creates and fills OrganizationListItemsActivity instances for the Dagger object graph, on the
 * same pattern as the other activity adapters. attach resolves bindings for Prefs,
 * InternalIntents, OrganizationManager, UnitMenu and the members of LDSToolsDrawerActivity, and
 * getDependencies lists them for linking. get constructs the activity with its no-argument
 * constructor and passes it to injectMembers, which sets each field from its binding and then
 * delegates to the superclass binding. attach must have run first, or every binding field is still
 * null.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.domain.organization.OrganizationManager;
import org.valnoria.ldstools.menu.UnitMenu;
import org.valnoria.ldstools.prefs.Prefs;

public final class OrganizationListItemsActivity$$InjectAdapter extends Binding<OrganizationListItemsActivity> implements Provider<OrganizationListItemsActivity>, MembersInjector<OrganizationListItemsActivity> {
	private Binding<Prefs> prefs;
	private Binding<InternalIntents> internalIntents;
	private Binding<OrganizationManager> organizationManager;
	private Binding<UnitMenu> unitMenu;
	private Binding<LDSToolsDrawerActivity> supertype;

	public OrganizationListItemsActivity$$InjectAdapter() {
		// The provide key and the members key differ only by their prefix; false means each get
		// call returns a new instance.
		super("org.valnoria.ldstools.activity.OrganizationListItemsActivity", "members/org.valnoria.ldstools.activity.OrganizationListItemsActivity", false, OrganizationListItemsActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", OrganizationListItemsActivity.class, getClass().getClassLoader());
		internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", OrganizationListItemsActivity.class, getClass().getClassLoader());
		organizationManager = (Binding<OrganizationManager>) linker.requestBinding("org.valnoria.ldstools.domain.organization.OrganizationManager", OrganizationListItemsActivity.class, getClass().getClassLoader());
		unitMenu = (Binding<UnitMenu>) linker.requestBinding("org.valnoria.ldstools.menu.UnitMenu", OrganizationListItemsActivity.class, getClass().getClassLoader());
		// The superclass's members key is requested with two extra flags, so that
		// LDSToolsDrawerActivity's own injected fields can be filled later.
		supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", OrganizationListItemsActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Everything is a members-injection dependency because the activity has no injected
		// constructor arguments.
		injectMembersBindings.add(prefs);
		injectMembersBindings.add(internalIntents);
		injectMembersBindings.add(organizationManager);
		injectMembersBindings.add(unitMenu);
		injectMembersBindings.add(supertype);
	}

	@Override
	public OrganizationListItemsActivity get() {
		OrganizationListItemsActivity result = new OrganizationListItemsActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(OrganizationListItemsActivity object) {
		// 4 fields declared
		object.prefs = this.prefs.get();
		object.internalIntents = this.internalIntents.get();
		object.organizationManager = this.organizationManager.get();
		object.unitMenu = this.unitMenu.get();

		// The superclass fields are injected after this class's four fields.
		supertype.injectMembers(object);
	}

}

/*
 * Creates and fills OrganizationListActivity instances for the Dagger object graph. attach asks
 * the Linker for bindings of InternalIntents, UnitMenu and the members of LDSToolsDrawerActivity,
 * and getDependencies reports them so the graph can link them. get builds the activity with its
 * no-argument constructor and hands it to injectMembers, which sets the two fields and then lets
 * the superclass binding fill its own. attach must run before get or injectMembers, since the
 * binding fields stay null until then.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.menu.UnitMenu;

public final class OrganizationListActivity$$InjectAdapter extends Binding<OrganizationListActivity> implements Provider<OrganizationListActivity>, MembersInjector<OrganizationListActivity> {
	private Binding<InternalIntents> internalIntents;
	private Binding<UnitMenu> unitMenu;
	private Binding<LDSToolsDrawerActivity> supertype;

	public OrganizationListActivity$$InjectAdapter() {
		// The first key is for providing the type and the second for member injection only; false
		// marks it as not a singleton, so each get call creates a new activity.
		super("org.valnoria.ldstools.activity.OrganizationListActivity", "members/org.valnoria.ldstools.activity.OrganizationListActivity", false, OrganizationListActivity.class);
	}

	@Override
	public void attach(Linker linker) {
		internalIntents = (Binding<InternalIntents>) linker.requestBinding("org.valnoria.ldstools.InternalIntents", OrganizationListActivity.class, getClass().getClassLoader());
		unitMenu = (Binding<UnitMenu>) linker.requestBinding("org.valnoria.ldstools.menu.UnitMenu", OrganizationListActivity.class, getClass().getClassLoader());
		// Uses the members-only key of the superclass so that its @Inject fields are filled as
		// well, passing two extra flags that the other requests leave at their defaults.
		supertype = (Binding<LDSToolsDrawerActivity>) linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", OrganizationListActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All three go into the members-injection set and none into the get set, because the
		// activity is built with a plain constructor that takes no injected arguments.
		injectMembersBindings.add(internalIntents);
		injectMembersBindings.add(unitMenu);
		injectMembersBindings.add(supertype);
	}

	@Override
	public OrganizationListActivity get() {
		OrganizationListActivity result = new OrganizationListActivity();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(OrganizationListActivity object) {
		object.internalIntents = this.internalIntents.get();
		object.unitMenu = this.unitMenu.get();

		// This runs after this class's own fields are set, so the superclass's injected fields are
		// filled last.
		supertype.injectMembers(object);
	}

}

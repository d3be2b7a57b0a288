/*
 * Gives Dagger a reflection-free way to fill the eight @Inject fields of AboutActivity. attach
 * looks up one binding per dependency by its fully qualified class name, getDependencies reports
 * them all as members-injection dependencies, and injectMembers copies one instance from each
 * binding into the activity's package-private fields. attach must run before get or injectMembers,
 * because the binding fields stay null until then. In the running app Android creates the
 * activity, and LDSTools.injectActivity reaches injectMembers through the object graph.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.ExternalIntents;
import org.valnoria.ldstools.api.LDSToolsServices;
import org.valnoria.ldstools.domain.DatabaseManager;
import org.valnoria.ldstools.domain.calendarevent.CalendarEventManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.log.LDSMobileLogger;

/**
 * A {@code Binding<org.valnoria.ldstools.activity.AboutActivity>} that provides and member-injects
 * {@code org.valnoria.ldstools.activity.AboutActivity}.
 */
public final class AboutActivity$$InjectAdapter extends Binding<AboutActivity> implements Provider<AboutActivity>, MembersInjector<AboutActivity> {

    private Binding<LDSMobileLogger> log;
    private Binding<Prefs> prefs;
    private Binding<IndividualManager> individualManager;
    private Binding<UnitManager> unitManager;
    private Binding<CalendarEventManager> calendarEventManager;
    private Binding<LDSToolsServices> ldsToolsServices;
    private Binding<DatabaseManager> databaseManager;
    private Binding<ExternalIntents> externalIntents;

    public AboutActivity$$InjectAdapter() {
        // The first key provides the activity itself and the members/ key serves field injection;
        // both must match the class's fully qualified name.
        super("org.valnoria.ldstools.activity.AboutActivity", "members/org.valnoria.ldstools.activity.AboutActivity", false, org.valnoria.ldstools.activity.AboutActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // The key string must equal the dependency's fully qualified class name;
        // AboutActivity.class is passed as the type that requires it.
        log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", org.valnoria.ldstools.activity.AboutActivity.class, getClass().getClassLoader());
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", org.valnoria.ldstools.activity.AboutActivity.class, getClass().getClassLoader());
        individualManager = (Binding<IndividualManager>) linker.requestBinding("org.valnoria.ldstools.domain.individual.IndividualManager", org.valnoria.ldstools.activity.AboutActivity.class, getClass().getClassLoader());
        unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", org.valnoria.ldstools.activity.AboutActivity.class, getClass().getClassLoader());
        calendarEventManager = (Binding<CalendarEventManager>) linker.requestBinding("org.valnoria.ldstools.domain.calendarevent.CalendarEventManager", org.valnoria.ldstools.activity.AboutActivity.class, getClass().getClassLoader());
        ldsToolsServices = (Binding<LDSToolsServices>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsServices", org.valnoria.ldstools.activity.AboutActivity.class, getClass().getClassLoader());
        databaseManager = (Binding<DatabaseManager>) linker.requestBinding("org.valnoria.ldstools.domain.DatabaseManager", org.valnoria.ldstools.activity.AboutActivity.class, getClass().getClassLoader());
        externalIntents = (Binding<ExternalIntents>) linker.requestBinding("org.valnoria.ldstools.ExternalIntents", org.valnoria.ldstools.activity.AboutActivity.class, getClass().getClassLoader());
    }

    /**
     * Used internally to collect the dependencies of this Binding.
     *
     * @param getBindings
     * @param injectMembersBindings
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All eight bindings go into injectMembersBindings and none into getBindings, because the
        // activity is built with a no-argument constructor and receives every dependency through
        // its fields.
        injectMembersBindings.add(log);
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(individualManager);
        injectMembersBindings.add(unitManager);
        injectMembersBindings.add(calendarEventManager);
        injectMembersBindings.add(ldsToolsServices);
        injectMembersBindings.add(databaseManager);
        injectMembersBindings.add(externalIntents);
    }

    /**
     * Used internally to retrieve an instance when one is requested.
     *
     * @return instance of the member
     */
    @Override
    public org.valnoria.ldstools.activity.AboutActivity get() {
        // Builds the activity with the no-argument constructor and then fills its fields, so each
        // call returns a new activity.
        org.valnoria.ldstools.activity.AboutActivity result = new org.valnoria.ldstools.activity.AboutActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Used internally to inject dependencies to an instance of the member.  This method should only handle this
     * class' declared fields, not its superclass' declared fields.
     *
     * @param object - Object to inject with dependencies
     */
    @Override
    public void injectMembers(org.valnoria.ldstools.activity.AboutActivity object) {
        // Writes straight to the fields, so they must stay non-private in AboutActivity; each
        // assignment asks its binding for an instance at the time of the call.
        object.log = log.get();
        object.prefs = prefs.get();
        object.individualManager = individualManager.get();
        object.unitManager = unitManager.get();
        object.calendarEventManager = calendarEventManager.get();
        object.ldsToolsServices = ldsToolsServices.get();
        object.databaseManager = databaseManager.get();
        object.externalIntents = externalIntents.get();
    }

}

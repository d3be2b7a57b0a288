/*
 * Dagger binding that creates CallerIDBroadcastReceiver and fills its five injected fields. attach
 * must run first, because it resolves a binding for each dependency. get and injectMembers then
 * read values from those bindings. getDependencies reports all five as member dependencies, since
 * the receiver is built with its no-argument constructor.
 */
package org.valnoria.ldstools.listener;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.Notifications;
import org.valnoria.ldstools.domain.household.HouseholdManager;
import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.log.LDSMobileLogger;

public final class CallerIDBroadcastReceiver$$InjectAdapter extends Binding<CallerIDBroadcastReceiver> implements Provider<CallerIDBroadcastReceiver>, MembersInjector<CallerIDBroadcastReceiver> {
    private Binding<LDSMobileLogger> log;
    private Binding<Prefs> prefs;
    private Binding<Notifications> notifications;
    private Binding<IndividualManager> individualManager;
    private Binding<HouseholdManager> householdManager;

    public CallerIDBroadcastReceiver$$InjectAdapter() {
        // The two keys name the receiver for provision and for member injection. true marks the
        // binding as a singleton, matching the receiver's @Singleton.
        super("org.valnoria.ldstools.listener.CallerIDBroadcastReceiver", "members/org.valnoria.ldstools.listener.CallerIDBroadcastReceiver", true, CallerIDBroadcastReceiver.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each dependency is looked up by its fully qualified class name. Renaming or moving one
        // of these classes requires changing the matching string here.
        log = (Binding<LDSMobileLogger>)linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", CallerIDBroadcastReceiver.class, getClass().getClassLoader());
        prefs = (Binding<Prefs>)linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", CallerIDBroadcastReceiver.class, getClass().getClassLoader());
        notifications = (Binding<Notifications>)linker.requestBinding("org.valnoria.ldstools.Notifications", CallerIDBroadcastReceiver.class, getClass().getClassLoader());
        individualManager = (Binding<IndividualManager>)linker.requestBinding("org.valnoria.ldstools.domain.individual.IndividualManager", CallerIDBroadcastReceiver.class, getClass().getClassLoader());
        householdManager = (Binding<HouseholdManager>)linker.requestBinding("org.valnoria.ldstools.domain.household.HouseholdManager", CallerIDBroadcastReceiver.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Nothing goes into getBindings because construction needs no arguments. Every dependency
        // goes into the members set.
        injectMembersBindings.add(log);
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(notifications);
        injectMembersBindings.add(individualManager);
        injectMembersBindings.add(householdManager);
    }

    @Override
    public CallerIDBroadcastReceiver get() {
        // Construction and injection are separate, so a receiver that the system creates can also
        // be filled through injectMembers alone.
        CallerIDBroadcastReceiver result = new CallerIDBroadcastReceiver();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CallerIDBroadcastReceiver object) {
        // Assigns the receiver's package-private fields directly, so those fields must stay
        // visible to this package.
        object.log = log.get();
        object.prefs = prefs.get();
        object.notifications = notifications.get();
        object.individualManager = individualManager.get();
        object.householdManager = householdManager.get();
    }
}

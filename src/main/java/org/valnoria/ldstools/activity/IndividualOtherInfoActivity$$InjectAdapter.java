/*
 * Creates and fills IndividualOtherInfoActivity objects for Dagger. attach looks up bindings for
 * the two @Inject fields and for LDSToolsDrawerActivity's members, and getDependencies reports all
 * three to the graph. injectMembers sets the two fields and then hands the object to the parent's
 * members binding. The binding fields stay null until attach runs, so attach must come before get
 * or injectMembers.
 */
package org.valnoria.ldstools.activity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.individual.IndividualManager;
import org.valnoria.ldstools.util.DateUtil;

/**
 * A class definition for the injector that can be used to inject members into IndividualOtherInfoActivity.
 */
public final class IndividualOtherInfoActivity$$InjectAdapter extends Binding<IndividualOtherInfoActivity> implements Provider<IndividualOtherInfoActivity>, MembersInjector<IndividualOtherInfoActivity> {

    private Binding<IndividualManager> individualManager;
    private Binding<DateUtil> dateUtil;
    private Binding<LDSToolsDrawerActivity> supertype;

    public IndividualOtherInfoActivity$$InjectAdapter() {
        // The first key provides instances and the "members/" key injects fields; false marks the
        // binding as not a singleton, so each get builds a new activity.
        super("org.valnoria.ldstools.activity.IndividualOtherInfoActivity", "members/org.valnoria.ldstools.activity.IndividualOtherInfoActivity", false, IndividualOtherInfoActivity.class);
    }

    @Override public void attach(Linker linker) {
        individualManager = (Binding<IndividualManager>)linker.requestBinding("org.valnoria.ldstools.domain.individual.IndividualManager", IndividualOtherInfoActivity.class, getClass().getClassLoader());
        dateUtil = (Binding<DateUtil>)linker.requestBinding("org.valnoria.ldstools.util.DateUtil", IndividualOtherInfoActivity.class, getClass().getClassLoader());
        // Asks for the parent class's members key, so only the parent's field injection is bound
        // and not its construction.
        supertype = (Binding<LDSToolsDrawerActivity>)linker.requestBinding("members/org.valnoria.ldstools.activity.LDSToolsDrawerActivity", IndividualOtherInfoActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All three go into the members set and none into getBindings, because construction uses
        // the no-argument constructor and needs no dependencies.
        injectMembersBindings.add(individualManager);
        injectMembersBindings.add(dateUtil);
        injectMembersBindings.add(supertype);
    }

    @Override public IndividualOtherInfoActivity get() {
        IndividualOtherInfoActivity result = new IndividualOtherInfoActivity();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(IndividualOtherInfoActivity object) {
        object.individualManager = individualManager.get();
        object.dateUtil = dateUtil.get();
        // Chains up so the fields declared by the parent classes are filled as well as this
        // class's two.
        supertype.injectMembers(object);
    }

}

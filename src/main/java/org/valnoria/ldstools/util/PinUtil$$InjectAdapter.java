package org.valnoria.ldstools.util;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A binding for {@code org.valnoria.ldstools.util.PinUtil}
 * <p/>
 * Note: This class was generated
 * by dagger-compiler.  Do not edit it directly, or make changes to the
 * mapped class or its injectable constructors or @Inject-annotated fields
 * and methods.
 */
public final class PinUtil$$InjectAdapter extends Binding<PinUtil>
        implements Provider<PinUtil>, MembersInjector<PinUtil> {
    private Binding<Prefs> prefs;
    private Binding<LeaderAccessManager> leaderAccessManager;

    public PinUtil$$InjectAdapter() {
        super("org.valnoria.ldstools.util.PinUtil", "members/org.valnoria.ldstools.util.PinUtil", true, PinUtil.class);
    }

    @Override
    public void attach(Linker linker) {
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", PinUtil.class, getClass().getClassLoader());
        leaderAccessManager = (Binding<LeaderAccessManager>) linker.requestBinding("org.valnoria.ldstools.domain.leaderaccess.LeaderAccessManager", PinUtil.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(leaderAccessManager);
    }

    @Override
    public PinUtil get() {
        PinUtil result = new PinUtil();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PinUtil object) {
        object.prefs = prefs.get();
        object.leaderAccessManager = leaderAccessManager.get();
    }

}

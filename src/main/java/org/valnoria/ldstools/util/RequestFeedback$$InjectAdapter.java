package org.valnoria.ldstools.util;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.domain.unit.UnitManager;
import org.valnoria.ldstools.domain.usercalling.UserCallingManager;
import org.valnoria.ldstools.prefs.Prefs;

/**
 * A binding for {@code org.valnoria.ldstools.util.RequestFeedback}
 * <p/>
 * Note: This class was generated
 * by dagger-compiler.  Do not edit it directly, or make changes to the
 * mapped class or its injectable constructors or @Inject-annotated fields
 * and methods.
 */
public final class RequestFeedback$$InjectAdapter extends Binding<RequestFeedback>
        implements Provider<RequestFeedback>, MembersInjector<RequestFeedback> {
    private Binding<Context> context;
    private Binding<Prefs> prefs;
    private Binding<FileUtil> fileUtil;
    private Binding<UserCallingManager> userCallingManager;
    private Binding<UnitManager> unitManager;

    public RequestFeedback$$InjectAdapter() {
        super("org.valnoria.ldstools.util.RequestFeedback", "members/org.valnoria.ldstools.util.RequestFeedback", true, RequestFeedback.class);
    }

    @Override
    public void attach(Linker linker) {
        context = (Binding<Context>) linker.requestBinding("@org.valnoria.ldstools.ForApplication()/android.content.Context", RequestFeedback.class, getClass().getClassLoader());
        prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", RequestFeedback.class, getClass().getClassLoader());
        fileUtil = (Binding<FileUtil>) linker.requestBinding("org.valnoria.ldstools.util.FileUtil", RequestFeedback.class, getClass().getClassLoader());
        userCallingManager = (Binding<UserCallingManager>) linker.requestBinding("org.valnoria.ldstools.domain.usercalling.UserCallingManager", RequestFeedback.class, getClass().getClassLoader());
        unitManager = (Binding<UnitManager>) linker.requestBinding("org.valnoria.ldstools.domain.unit.UnitManager", RequestFeedback.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(context);
        injectMembersBindings.add(prefs);
        injectMembersBindings.add(fileUtil);
        injectMembersBindings.add(userCallingManager);
        injectMembersBindings.add(unitManager);
    }

    @Override
    public RequestFeedback get() {
        RequestFeedback result = new RequestFeedback();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RequestFeedback object) {
        object.context = context.get();
        object.prefs = prefs.get();
        object.fileUtil = fileUtil.get();
        object.userCallingManager = userCallingManager.get();
        object.unitManager = unitManager.get();
    }

}

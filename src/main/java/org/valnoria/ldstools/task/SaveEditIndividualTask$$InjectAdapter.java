package org.valnoria.ldstools.task;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.api.LDSDirectoryService;
import org.valnoria.mobile.log.LDSMobileLogger;

/**
 * A binding for {@code org.valnoria.ldstools.task.SaveEditIndividualTask}
 * <p/>
 * Note: This class was generated
 * by dagger-compiler.  Do not edit it directly, or make changes to the
 * mapped class or its injectable constructors or @Inject-annotated fields
 * and methods.
 */
public final class SaveEditIndividualTask$$InjectAdapter extends Binding<SaveEditIndividualTask>
        implements Provider<SaveEditIndividualTask>, MembersInjector<SaveEditIndividualTask> {
    private Binding<LDSMobileLogger> log;
    private Binding<LDSDirectoryService> directoryService;

    public SaveEditIndividualTask$$InjectAdapter() {
        super("org.valnoria.ldstools.task.SaveEditIndividualTask", "members/org.valnoria.ldstools.task.SaveEditIndividualTask", false, SaveEditIndividualTask.class);
    }

    @Override
    public void attach(Linker linker) {
        log = (Binding<LDSMobileLogger>) linker.requestBinding("org.valnoria.mobile.log.LDSMobileLogger", SaveEditIndividualTask.class, getClass().getClassLoader());
        directoryService = (Binding<LDSDirectoryService>) linker.requestBinding("org.valnoria.ldstools.api.LDSDirectoryService", SaveEditIndividualTask.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(log);
        injectMembersBindings.add(directoryService);
    }

    @Override
    public SaveEditIndividualTask get() {
        SaveEditIndividualTask result = new SaveEditIndividualTask();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(SaveEditIndividualTask object) {
        object.log = log.get();
        object.directoryService = directoryService.get();
    }

}

/*
 * Registers the five REST service types that ServiceModule provides with a Dagger 1 object graph,
 * so they can be injected without reflecting on the module. getBindings hands one binding per
 * service to the graph, keyed by the service's fully qualified class name. Each binding then runs
 * in three steps: attach looks up its NetworkManager, LDSToolsConfig and, for some services, Prefs
 * bindings; getDependencies reports those bindings for graph checks; and get passes their current
 * values into the matching ServiceModule method. attach must run before get or getDependencies,
 * because the dependency fields stay null until then.
 */
package org.valnoria.ldstools.api;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.prefs.Prefs;

/**
 * The type parameter and the ServiceModule.class argument tie this adapter to one module class,
 * and the graph asks it for a module instance and its bindings.
 */
public final class ServiceModule$$ModuleAdapter extends ModuleAdapter<ServiceModule> {
  /**
   * All three arrays are empty because the module declares no injects, static injections or
   * includes.
   */
  private static final String[] INJECTS = {};
  private static final Class<?>[] STATIC_INJECTIONS = {};
  private static final Class<?>[] INCLUDES = {};

  public ServiceModule$$ModuleAdapter() {
    // The flags mirror ServiceModule's annotation: overrides false, complete false, library true.
    // With complete false, the graph accepts dependencies that other modules bind.
    super(ServiceModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public ServiceModule newModule() {
    // A fresh module is created with the no-argument constructor. Its converter and log level
    // fields are then shared by every service built from this instance.
    return new ServiceModule();
  }

  @Override
  public void getBindings(BindingsGroup bindings, ServiceModule module) {
    // Each key string must match the injected type's fully qualified name exactly; a mismatch
    // leaves that type unbound at injection sites. All five adapters share the one module instance
    // passed in here.
    bindings.contributeProvidesBinding("org.valnoria.ldstools.api.LDSDirectoryService", new GetDirectoryServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("org.valnoria.ldstools.api.LDSCalendarService", new GetCalendarServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("org.valnoria.ldstools.api.LDSPhotoService", new GetPhotoServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("org.valnoria.ldstools.api.LDSMapsService", new GetMapsServiceProvidesAdapter(module));
    bindings.contributeProvidesBinding("org.valnoria.ldstools.api.LDSAnnotationService", new GetAnnotationServiceProvidesAdapter(module));
  }

  /**
   * Binds LDSDirectoryService to ServiceModule.getDirectoryService. Its dependency bindings are
   * filled in by attach, not by the constructor.
   */
  public static final class GetDirectoryServiceProvidesAdapter extends ProvidesBinding<LDSDirectoryService> implements Provider<LDSDirectoryService> {
    private final ServiceModule module;
    private Binding<NetworkManager> networkManager;
    private Binding<LDSToolsConfig> ldsToolsConfig;

    public GetDirectoryServiceProvidesAdapter(ServiceModule module) {
      // The true argument marks the binding as singleton, matching @Singleton on the provider
      // method, so the graph caches the first result. The last two strings name the providing
      // module and method.
      super("org.valnoria.ldstools.api.LDSDirectoryService", true, "org.valnoria.ldstools.api.ServiceModule", "getDirectoryService");
      this.module = module;
      // Library bindings are not reported as unused when nothing in the graph injects them.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // requestBinding may return a binding that is not yet linked; the linker resolves it before
      // get is called. ServiceModule.class is passed as the class that requires the dependency.
      networkManager = (Binding<NetworkManager>) linker.requestBinding("org.valnoria.ldstools.api.NetworkManager", ServiceModule.class, getClass().getClassLoader());
      ldsToolsConfig = (Binding<LDSToolsConfig>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsConfig", ServiceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only get-style dependencies are reported. The members-injection set is left empty because
      // the provider method takes plain arguments.
      getBindings.add(networkManager);
      getBindings.add(ldsToolsConfig);
    }

    @Override
    public LDSDirectoryService get() {
      // Arguments go in the order of the provider method's parameters. Each call to get runs the
      // module method again, so caching depends on the singleton flag set in the constructor.
      return module.getDirectoryService(networkManager.get(), ldsToolsConfig.get());
    }
  }

  /**
   * Differs from the directory adapter only by its added Prefs dependency, which the calendar
   * provider needs to choose its auth header.
   */
  public static final class GetCalendarServiceProvidesAdapter extends ProvidesBinding<LDSCalendarService> implements Provider<LDSCalendarService> {
    private final ServiceModule module;
    private Binding<NetworkManager> networkManager;
    private Binding<LDSToolsConfig> ldsToolsConfig;
    /**
     * Stays null until attach runs.
     */
    private Binding<Prefs> prefs;

    public GetCalendarServiceProvidesAdapter(ServiceModule module) {
      super("org.valnoria.ldstools.api.LDSCalendarService", true, "org.valnoria.ldstools.api.ServiceModule", "getCalendarService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      networkManager = (Binding<NetworkManager>) linker.requestBinding("org.valnoria.ldstools.api.NetworkManager", ServiceModule.class, getClass().getClassLoader());
      ldsToolsConfig = (Binding<LDSToolsConfig>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsConfig", ServiceModule.class, getClass().getClassLoader());
      prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", ServiceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(networkManager);
      getBindings.add(ldsToolsConfig);
      getBindings.add(prefs);
    }

    @Override
    public LDSCalendarService get() {
      // The Prefs value is read here, so the auth header reflects the environment at the time the
      // service is first provided.
      return module.getCalendarService(networkManager.get(), ldsToolsConfig.get(), prefs.get());
    }
  }

  /**
   * Has the same two dependencies as the directory adapter and calls getPhotoService.
   */
  public static final class GetPhotoServiceProvidesAdapter extends ProvidesBinding<LDSPhotoService> implements Provider<LDSPhotoService> {
    private final ServiceModule module;
    private Binding<NetworkManager> networkManager;
    private Binding<LDSToolsConfig> ldsToolsConfig;

    public GetPhotoServiceProvidesAdapter(ServiceModule module) {
      super("org.valnoria.ldstools.api.LDSPhotoService", true, "org.valnoria.ldstools.api.ServiceModule", "getPhotoService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      networkManager = (Binding<NetworkManager>) linker.requestBinding("org.valnoria.ldstools.api.NetworkManager", ServiceModule.class, getClass().getClassLoader());
      ldsToolsConfig = (Binding<LDSToolsConfig>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsConfig", ServiceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(networkManager);
      getBindings.add(ldsToolsConfig);
    }

    @Override
    public LDSPhotoService get() {
      return module.getPhotoService(networkManager.get(), ldsToolsConfig.get());
    }
  }

  /**
   * Needs Prefs because the maps provider picks its credentials by network environment.
   */
  public static final class GetMapsServiceProvidesAdapter extends ProvidesBinding<LDSMapsService> implements Provider<LDSMapsService> {
    private final ServiceModule module;
    private Binding<NetworkManager> networkManager;
    private Binding<LDSToolsConfig> ldsToolsConfig;
    private Binding<Prefs> prefs;

    public GetMapsServiceProvidesAdapter(ServiceModule module) {
      super("org.valnoria.ldstools.api.LDSMapsService", true, "org.valnoria.ldstools.api.ServiceModule", "getMapsService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      networkManager = (Binding<NetworkManager>) linker.requestBinding("org.valnoria.ldstools.api.NetworkManager", ServiceModule.class, getClass().getClassLoader());
      ldsToolsConfig = (Binding<LDSToolsConfig>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsConfig", ServiceModule.class, getClass().getClassLoader());
      prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", ServiceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(networkManager);
      getBindings.add(ldsToolsConfig);
      getBindings.add(prefs);
    }

    @Override
    public LDSMapsService get() {
      // Argument order follows getMapsService(networkManager, ldsToolsConfig, prefs).
      return module.getMapsService(networkManager.get(), ldsToolsConfig.get(), prefs.get());
    }
  }

  /**
   * Needs the same three dependencies as the calendar adapter, since both providers build their
   * header with the same helper.
   */
  public static final class GetAnnotationServiceProvidesAdapter extends ProvidesBinding<LDSAnnotationService> implements Provider<LDSAnnotationService> {
    private final ServiceModule module;
    private Binding<NetworkManager> networkManager;
    private Binding<LDSToolsConfig> ldsToolsConfig;
    private Binding<Prefs> prefs;

    public GetAnnotationServiceProvidesAdapter(ServiceModule module) {
      super("org.valnoria.ldstools.api.LDSAnnotationService", true, "org.valnoria.ldstools.api.ServiceModule", "getAnnotationService");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      networkManager = (Binding<NetworkManager>) linker.requestBinding("org.valnoria.ldstools.api.NetworkManager", ServiceModule.class, getClass().getClassLoader());
      ldsToolsConfig = (Binding<LDSToolsConfig>) linker.requestBinding("org.valnoria.ldstools.api.LDSToolsConfig", ServiceModule.class, getClass().getClassLoader());
      prefs = (Binding<Prefs>) linker.requestBinding("org.valnoria.ldstools.prefs.Prefs", ServiceModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(networkManager);
      getBindings.add(ldsToolsConfig);
      getBindings.add(prefs);
    }

    @Override
    public LDSAnnotationService get() {
      // Argument order follows getAnnotationService(networkManager, ldsToolsConfig, prefs).
      return module.getAnnotationService(networkManager.get(), ldsToolsConfig.get(), prefs.get());
    }
  }
}

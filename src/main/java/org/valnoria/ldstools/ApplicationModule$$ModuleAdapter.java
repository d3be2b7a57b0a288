/*
 * Registers each provider method of ApplicationModule with Dagger's object graph under a string
 * key, using one adapter per provided type. getBindings hands every adapter, all sharing the same
 * module instance, to the BindingsGroup. The graph then calls attach on adapters that need other
 * values, collects what getDependencies reports, and finally calls get, which forwards to the
 * module method. A key is an optional qualifier, a slash, and the type name, so a key requested in
 * attach must match one contributed here character for character. The arrays passed to the base
 * constructor repeat the settings of ApplicationModule's @Module annotation.
 */
package org.valnoria.ldstools;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import org.valnoria.ldstools.util.AAU;
import org.valnoria.ldstools.util.PerformanceLog;
import org.valnoria.mobile.analytics.LDSAnalytics;
import org.valnoria.mobile.log.LDSMobileLogger;
import org.valnoria.mobile.util.AsyncUtil;

/**
 * A manager of modules and factory for method dependencies.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { "members/org.valnoria.ldstools.LDSTools", "members/org.valnoria.ldstools.listener.CallerIDBroadcastReceiver", "members/org.valnoria.ldstools.widgets.ResetDataPreference", };
  /**
   * Empty, so this module injects no static fields.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Modules added to the graph together with this one, matching the module's includes.
   */
  private static final Class<?>[] INCLUDES = { org.valnoria.ldstools.api.ServiceModule.class, org.valnoria.ldstools.UiModule.class, };

  public ApplicationModule$$ModuleAdapter() {
    // The flags after INCLUDES are overrides, complete and library, all false. Because complete is
    // false, bindings here may request keys that other modules supply, such as the AAU key
    // requested by the analytics adapter.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false );
  }

  @Override
  public void getBindings(BindingsGroup map, ApplicationModule module) {
    // Every adapter gets the same module object, so each singleton it returns comes from one
    // ApplicationModule instance.
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("@org.valnoria.ldstools.ForApplication()/android.content.Context", new ProvideApplicationContextProvidesAdapter(module));
    // The default and config preferences share the type SharedPreferences, so only the Named
    // prefix tells the two keys apart. A typo here would register a different key from the one
    // that is injected.
    map.contributeProvidesBinding("@javax.inject.Named(value=default)/android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=config)/android.content.SharedPreferences", new ProvideConfigSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("android.app.NotificationManager", new ProvideNotificationManagerProvidesAdapter(module));
    map.contributeProvidesBinding("org.valnoria.mobile.log.LDSMobileLogger", new ProvideLDSMobileLoggerProvidesAdapter(module));
    map.contributeProvidesBinding("org.valnoria.mobile.analytics.LDSAnalytics", new ProvideLDSAnalyticsProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.otto.Bus", new ProvideBusProvidesAdapter(module));
    // Generic types are keyed with their full type argument, so AsyncUtil<Void>,
    // AsyncUtil<Boolean> and AsyncUtil<String> are three separate bindings.
    map.contributeProvidesBinding("org.valnoria.mobile.util.AsyncUtil<java.lang.Void>", new ProvideAsyncUtilVoidProvidesAdapter(module));
    map.contributeProvidesBinding("org.valnoria.mobile.util.AsyncUtil<java.lang.Boolean>", new ProvideAsyncUtilBooleanProvidesAdapter(module));
    map.contributeProvidesBinding("org.valnoria.mobile.util.AsyncUtil<java.lang.String>", new ProvideAsyncUtilStringProvidesAdapter(module));
    // The startup and sync logs are both PerformanceLog; the Named value is what separates the two
    // keys.
    map.contributeProvidesBinding("@javax.inject.Named(value=startup)/org.valnoria.ldstools.util.PerformanceLog", new ProvideStartupPerformanceLogProvidesAdapter(module));
    map.contributeProvidesBinding("@javax.inject.Named(value=sync)/org.valnoria.ldstools.util.PerformanceLog", new ProvideSyncPerformanceLogProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.picasso.Picasso", new ProvidePicassoProvidesAdapter(module));
  }

  /**
   * Provides the application.
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    private final ApplicationModule module;
    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // The true argument marks the binding as a singleton, so the graph calls provideApplication
      // once and reuses the result. The last two strings name the module class and method behind
      // the binding.
      super("android.app.Application", true, "org.valnoria.ldstools.ApplicationModule", "provideApplication");
      this.module = module;
      // Each adapter in this file passes false, so none of its bindings counts as coming from a
      // library module.
      setLibrary(false);
    }

    @Override
    public Application get() {
      return module.provideApplication();
    }
  }

  /**
   * Provides the application context.
   */
  public static final class ProvideApplicationContextProvidesAdapter extends ProvidesBinding<Context> implements Provider<Context> {
    private final ApplicationModule module;
    public ProvideApplicationContextProvidesAdapter(ApplicationModule module) {
      // Same key as the ForApplication entry in getBindings, and also a singleton, so Application
      // and this Context resolve to the same module field.
      super("@org.valnoria.ldstools.ForApplication()/android.content.Context", true, "org.valnoria.ldstools.ApplicationModule", "provideApplicationContext");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Context get() {
      return module.provideApplicationContext();
    }
  }

  /**
   * Provides SharedPreferences for the default preference set
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    private final ApplicationModule module;
    /**
     * Filled in by attach and null until the graph links this binding, so get must not run before
     * attach.
     */
    private Binding<Application> application;
    public ProvideSharedPreferencesProvidesAdapter(ApplicationModule module) {
      // False means unscoped: each get calls provideSharedPreferences again instead of caching the
      // result.
      super("@javax.inject.Named(value=default)/android.content.SharedPreferences", false, "org.valnoria.ldstools.ApplicationModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requests the Application by the key registered in getBindings. The module class is passed
      // as the requester, and this class's loader is used to resolve the key.
      application = (Binding<Application>)linker.requestBinding("android.app.Application", org.valnoria.ldstools.ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the Application binding lets the graph link and check it before this adapter
      // hands out values.
      getBindings.add(application);
    }

    @Override
    public SharedPreferences get() {
      // The Application is fetched through its own binding on every call and then passed to the
      // module.
      return module.provideSharedPreferences(application.get());
    }
  }

  /**
   * Provides SharedPreferences for the configuration
   */
  public static final class ProvideConfigSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> implements Provider<SharedPreferences> {
    private final ApplicationModule module;
    private Binding<Application> application;
    public ProvideConfigSharedPreferencesProvidesAdapter(ApplicationModule module) {
      // Follows the same attach, getDependencies and get pattern as the default preferences
      // adapter. Only the Named key and module method differ, and this binding is unscoped too.
      super("@javax.inject.Named(value=config)/android.content.SharedPreferences", false, "org.valnoria.ldstools.ApplicationModule", "provideConfigSharedPreferences");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>)linker.requestBinding("android.app.Application", org.valnoria.ldstools.ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public SharedPreferences get() {
      return module.provideConfigSharedPreferences(application.get());
    }
  }

  /**
   * Unscoped adapter that needs the Application to look up the notification service, following the
   * same attach-then-get order as the preferences adapters.
   */
  public static final class ProvideNotificationManagerProvidesAdapter extends ProvidesBinding<NotificationManager> implements Provider<NotificationManager> {
    private final ApplicationModule module;
    private Binding<Application> application;
    public ProvideNotificationManagerProvidesAdapter(ApplicationModule module) {
      super("android.app.NotificationManager", false, "org.valnoria.ldstools.ApplicationModule", "provideNotificationManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>)linker.requestBinding("android.app.Application", org.valnoria.ldstools.ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public NotificationManager get() {
      return module.provideNotificationManager(application.get());
    }
  }

  /**
   * Singleton with no dependencies, so it needs no attach or getDependencies override, and get
   * simply calls the module.
   */
  public static final class ProvideLDSMobileLoggerProvidesAdapter extends ProvidesBinding<LDSMobileLogger> implements Provider<LDSMobileLogger> {
    private final ApplicationModule module;
    public ProvideLDSMobileLoggerProvidesAdapter(ApplicationModule module) {
      super("org.valnoria.mobile.log.LDSMobileLogger", true, "org.valnoria.ldstools.ApplicationModule", "provideLDSMobileLogger");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LDSMobileLogger get() {
      return module.provideLDSMobileLogger();
    }
  }

  /**
   * Needs two bindings, the Application and AAU. Both are requested in attach and reported in
   * getDependencies, and get passes them in that order to provideLDSAnalytics.
   */
  public static final class ProvideLDSAnalyticsProvidesAdapter extends ProvidesBinding<LDSAnalytics> implements Provider<LDSAnalytics> {
    private final ApplicationModule module;
    private Binding<Application> application;
    private Binding<AAU> aau;
    public ProvideLDSAnalyticsProvidesAdapter(ApplicationModule module) {
      super("org.valnoria.mobile.analytics.LDSAnalytics", true, "org.valnoria.ldstools.ApplicationModule", "provideLDSAnalytics");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>)linker.requestBinding("android.app.Application", org.valnoria.ldstools.ApplicationModule.class, getClass().getClassLoader());
      // No method of ApplicationModule provides AAU, so the linker must find this key in another
      // module of the graph.
      aau = (Binding<AAU>)linker.requestBinding("org.valnoria.ldstools.util.AAU", org.valnoria.ldstools.ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
      getBindings.add(aau);
    }

    @Override
    public LDSAnalytics get() {
      // The argument order must match provideLDSAnalytics(Application, AAU). Because the binding
      // is a singleton, both dependencies are read only on the first call.
      return module.provideLDSAnalytics(application.get(), aau.get());
    }
  }

  /**
   * Singleton, so every class that injects Bus posts to and listens on the same instance.
   */
  public static final class ProvideBusProvidesAdapter extends ProvidesBinding<Bus> implements Provider<Bus> {
    private final ApplicationModule module;
    public ProvideBusProvidesAdapter(ApplicationModule module) {
      super("com.squareup.otto.Bus", true, "org.valnoria.ldstools.ApplicationModule", "provideBus");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Bus get() {
      return module.provideBus();
    }
  }

  /**
   * Unscoped, so each injection point gets its own AsyncUtil<Void> from a fresh module call.
   */
  public static final class ProvideAsyncUtilVoidProvidesAdapter extends ProvidesBinding<AsyncUtil<Void>> implements Provider<AsyncUtil<Void>> {
    private final ApplicationModule module;
    public ProvideAsyncUtilVoidProvidesAdapter(ApplicationModule module) {
      super("org.valnoria.mobile.util.AsyncUtil<java.lang.Void>", false, "org.valnoria.ldstools.ApplicationModule", "provideAsyncUtilVoid");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AsyncUtil<Void> get() {
      return module.provideAsyncUtilVoid();
    }
  }

  /**
   * Same as the Void variant but keyed by Boolean; it is also unscoped.
   */
  public static final class ProvideAsyncUtilBooleanProvidesAdapter extends ProvidesBinding<AsyncUtil<Boolean>> implements Provider<AsyncUtil<Boolean>> {
    private final ApplicationModule module;
    public ProvideAsyncUtilBooleanProvidesAdapter(ApplicationModule module) {
      super("org.valnoria.mobile.util.AsyncUtil<java.lang.Boolean>", false, "org.valnoria.ldstools.ApplicationModule", "provideAsyncUtilBoolean");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AsyncUtil<Boolean> get() {
      return module.provideAsyncUtilBoolean();
    }
  }

  /**
   * Same as the Void variant but keyed by String; it is also unscoped.
   */
  public static final class ProvideAsyncUtilStringProvidesAdapter extends ProvidesBinding<AsyncUtil<String>> implements Provider<AsyncUtil<String>> {
    private final ApplicationModule module;
    public ProvideAsyncUtilStringProvidesAdapter(ApplicationModule module) {
      super("org.valnoria.mobile.util.AsyncUtil<java.lang.String>", false, "org.valnoria.ldstools.ApplicationModule", "provideAsyncUtilString");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AsyncUtil<String> get() {
      return module.provideAsyncUtilString();
    }
  }

  /**
   * Singleton under the startup name. Together with the sync adapter it yields two distinct
   * PerformanceLog instances of the same type.
   */
  public static final class ProvideStartupPerformanceLogProvidesAdapter extends ProvidesBinding<PerformanceLog> implements Provider<PerformanceLog> {
    private final ApplicationModule module;
    public ProvideStartupPerformanceLogProvidesAdapter(ApplicationModule module) {
      super("@javax.inject.Named(value=startup)/org.valnoria.ldstools.util.PerformanceLog", true, "org.valnoria.ldstools.ApplicationModule", "provideStartupPerformanceLog");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public PerformanceLog get() {
      return module.provideStartupPerformanceLog();
    }
  }

  /**
   * Singleton under the sync name, separate from the startup log.
   */
  public static final class ProvideSyncPerformanceLogProvidesAdapter extends ProvidesBinding<PerformanceLog> implements Provider<PerformanceLog> {
    private final ApplicationModule module;
    public ProvideSyncPerformanceLogProvidesAdapter(ApplicationModule module) {
      super("@javax.inject.Named(value=sync)/org.valnoria.ldstools.util.PerformanceLog", true, "org.valnoria.ldstools.ApplicationModule", "provideSyncPerformanceLog");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public PerformanceLog get() {
      return module.provideSyncPerformanceLog();
    }
  }

  /**
   * Singleton image loader that needs the Application, linked through the same attach and
   * getDependencies steps as the other dependent adapters.
   */
  public static final class ProvidePicassoProvidesAdapter extends ProvidesBinding<Picasso> implements Provider<Picasso> {
    private final ApplicationModule module;
    private Binding<Application> application;
    public ProvidePicassoProvidesAdapter(ApplicationModule module) {
      super("com.squareup.picasso.Picasso", true, "org.valnoria.ldstools.ApplicationModule", "providePicasso");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      application = (Binding<Application>)linker.requestBinding("android.app.Application", org.valnoria.ldstools.ApplicationModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
    }

    @Override
    public Picasso get() {
      // Runs once because the binding is a singleton, so the listener set up in providePicasso is
      // attached to a single Picasso.
      return module.providePicasso(application.get());
    }
  }
}

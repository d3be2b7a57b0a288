/*
 * Fills four fields of a StartupActivity: internalIntents, deviceUtil, securityManager and
 * toolsConfig. The injector keeps one provider per field, and injectMembers resolves each provider
 * and hands the value to a matching static setter that assigns the field directly. Each provider
 * is resolved anew on every injectMembers call, so injecting the same activity twice replaces all
 * four fields.
 */
package org.valnoria.ldstools.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.model.config.ToolsConfig;
import org.valnoria.mobile.util.LdsDeviceUtil;

public final class StartupActivity_MembersInjector implements MembersInjector<StartupActivity> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  /**
   * Written fully qualified so the type cannot be mistaken for java.lang.SecurityManager, which
   * every Java file sees without an import.
   */
  private final Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider;

  private final Provider<ToolsConfig> toolsConfigProvider;

  public StartupActivity_MembersInjector(Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.deviceUtilProvider = deviceUtilProvider;
    this.securityManagerProvider = securityManagerProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }

  public static MembersInjector<StartupActivity> create(
      Provider<InternalIntents> internalIntentsProvider, Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<org.valnoria.ldstools.model.security.SecurityManager> securityManagerProvider,
      Provider<ToolsConfig> toolsConfigProvider) {
    return new StartupActivity_MembersInjector(internalIntentsProvider, deviceUtilProvider, securityManagerProvider, toolsConfigProvider);
  }

  @Override
  public void injectMembers(StartupActivity instance) {
    // Fields are written one by one. If a provider throws, the fields before it stay set and those
    // after it keep their prior values.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectDeviceUtil(instance, deviceUtilProvider.get());
    injectSecurityManager(instance, securityManagerProvider.get());
    injectToolsConfig(instance, toolsConfigProvider.get());
  }

  /**
   * The static setters write the fields directly, so those fields must not be private and must
   * keep these names.
   */
  public static void injectInternalIntents(StartupActivity instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectDeviceUtil(StartupActivity instance, LdsDeviceUtil deviceUtil) {
    instance.deviceUtil = deviceUtil;
  }

  public static void injectSecurityManager(StartupActivity instance,
      org.valnoria.ldstools.model.security.SecurityManager securityManager) {
    instance.securityManager = securityManager;
  }

  public static void injectToolsConfig(StartupActivity instance, ToolsConfig toolsConfig) {
    instance.toolsConfig = toolsConfig;
  }
}

/*
 * Fills three fields of a SecureActivity: an UpdateUtil, an InternalIntents and a SecurityManager.
 * The injector holds one provider for each. injectMembers fetches from them in that order and
 * hands each value to a static setter that assigns the activity's field directly. The field names
 * used by the setters, updateUtilForBase, baseInternalIntents and baseSecurityManager, must match
 * the fields on the activity, so renaming one there means renaming it here.
 */
package org.valnoria.ldstools.ui.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.InternalIntents;
import org.valnoria.ldstools.model.security.SecurityManager;
import org.valnoria.ldstools.util.UpdateUtil;

public final class SecureActivity_MembersInjector implements MembersInjector<SecureActivity> {
  private final Provider<UpdateUtil> updateUtilForBaseProvider;

  private final Provider<InternalIntents> baseInternalIntentsProvider;

  private final Provider<SecurityManager> baseSecurityManagerProvider;

  public SecureActivity_MembersInjector(Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider) {
    this.updateUtilForBaseProvider = updateUtilForBaseProvider;
    this.baseInternalIntentsProvider = baseInternalIntentsProvider;
    this.baseSecurityManagerProvider = baseSecurityManagerProvider;
  }

  public static MembersInjector<SecureActivity> create(
      Provider<UpdateUtil> updateUtilForBaseProvider,
      Provider<InternalIntents> baseInternalIntentsProvider,
      Provider<SecurityManager> baseSecurityManagerProvider) {
    return new SecureActivity_MembersInjector(updateUtilForBaseProvider, baseInternalIntentsProvider, baseSecurityManagerProvider);
  }

  @Override
  public void injectMembers(SecureActivity instance) {
    // Every setter writes to the passed instance, so the activity must already exist. A null
    // instance fails with a NullPointerException in this first setter, after its provider has
    // already been asked for a value.
    injectUpdateUtilForBase(instance, updateUtilForBaseProvider.get());
    injectBaseInternalIntents(instance, baseInternalIntentsProvider.get());
    injectBaseSecurityManager(instance, baseSecurityManagerProvider.get());
  }

  public static void injectUpdateUtilForBase(SecureActivity instance,
      UpdateUtil updateUtilForBase) {
    instance.updateUtilForBase = updateUtilForBase;
  }

  public static void injectBaseInternalIntents(SecureActivity instance,
      InternalIntents baseInternalIntents) {
    instance.baseInternalIntents = baseInternalIntents;
  }

  public static void injectBaseSecurityManager(SecureActivity instance,
      SecurityManager baseSecurityManager) {
    instance.baseSecurityManager = baseSecurityManager;
  }
}

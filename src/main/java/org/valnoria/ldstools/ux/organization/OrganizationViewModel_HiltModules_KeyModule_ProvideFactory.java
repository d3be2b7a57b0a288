/*
 * Supplies the OrganizationViewModel key string to Dagger as a Factory of String. Both get and
 * provide delegate to KeyModule.provide, and checkNotNullFromProvides rejects a null result.
 */
package org.valnoria.ldstools.ux.organization;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OrganizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrganizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OrganizationViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder delays building the single shared factory until create first uses it. JVM
  // class initialization ensures that this instance is created only once.
  private static final class InstanceHolder {
    private static final OrganizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrganizationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

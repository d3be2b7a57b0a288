/*
 * Sets the templeRecommendUtil field of an AdjustRecommendExpirationDialogFragment from a Provider
 * held since construction. The constructor and the static create build the same injector.
 */
package org.valnoria.ldstools.ux.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.TempleRecommendUtil;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AdjustRecommendExpirationDialogFragment_MembersInjector implements MembersInjector<AdjustRecommendExpirationDialogFragment> {
  private final Provider<TempleRecommendUtil> templeRecommendUtilProvider;

  public AdjustRecommendExpirationDialogFragment_MembersInjector(
      Provider<TempleRecommendUtil> templeRecommendUtilProvider) {
    this.templeRecommendUtilProvider = templeRecommendUtilProvider;
  }

  public static MembersInjector<AdjustRecommendExpirationDialogFragment> create(
      Provider<TempleRecommendUtil> templeRecommendUtilProvider) {
    return new AdjustRecommendExpirationDialogFragment_MembersInjector(templeRecommendUtilProvider);
  }

  @Override
  public void injectMembers(AdjustRecommendExpirationDialogFragment instance) {
    // The value is fetched before the assignment, so a null instance fails only after the provider
    // has already been called.
    injectTempleRecommendUtil(instance, templeRecommendUtilProvider.get());
  }

  // Writes the field directly, so the fragment's field must be visible from this package. A second
  // call overwrites the first value.
  public static void injectTempleRecommendUtil(AdjustRecommendExpirationDialogFragment instance,
      TempleRecommendUtil templeRecommendUtil) {
    instance.templeRecommendUtil = templeRecommendUtil;
  }
}

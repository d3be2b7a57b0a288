/*
 * Sets the two @Inject fields of MissionaryProgressContactSummaryViewHolder from Dagger providers.
 * injectMembers asks each provider for a value on every call and writes it through the static
 * helpers, which assign the package-private fields directly. The helpers can also be called on
 * their own with a ready value.
 */
package org.valnoria.ldstools.ui.adapter.viewholder;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldstools.util.DateUtil;

public final class MissionaryProgressContactSummaryViewHolder_MembersInjector
    implements MembersInjector<MissionaryProgressContactSummaryViewHolder> {
  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<Resources> resourcesProvider;

  public MissionaryProgressContactSummaryViewHolder_MembersInjector(
      Provider<DateUtil> dateUtilProvider,
      Provider<Resources> resourcesProvider) {
    this.dateUtilProvider = dateUtilProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<MissionaryProgressContactSummaryViewHolder> create(
      Provider<DateUtil> dateUtilProvider,
      Provider<Resources> resourcesProvider) {
    return new MissionaryProgressContactSummaryViewHolder_MembersInjector(dateUtilProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(MissionaryProgressContactSummaryViewHolder instance) {
    // The providers are queried on each injection, so whether holders share one DateUtil and
    // Resources depends on the scope of the providers passed in.
    injectDateUtil(instance, dateUtilProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectDateUtil(MissionaryProgressContactSummaryViewHolder instance,
      DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectResources(MissionaryProgressContactSummaryViewHolder instance,
      Resources resources) {
    instance.resources = resources;
  }
}

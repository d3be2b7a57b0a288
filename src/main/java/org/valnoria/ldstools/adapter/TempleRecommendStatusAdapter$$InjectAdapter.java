/*
 * Lets the dependency-injection framework fill the adapter's fields by linking and injecting a
 * DateUtil. At link time attach asks the Linker for the DateUtil binding, and getDependencies
 * reports it as a members-injection dependency. injectMembers then copies the resolved instance
 * into the adapter's package-visible dateUtil field. attach must run before injectMembers, because
 * the dateUtil binding stays null until then.
 */
package org.valnoria.ldstools.adapter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import org.valnoria.ldstools.util.DateUtil;

/**
 * Members injection for {@code TempleRecommendStatusAdapter}.
 */
public final class TempleRecommendStatusAdapter$$InjectAdapter extends Binding<TempleRecommendStatusAdapter> implements MembersInjector<TempleRecommendStatusAdapter> {
  private Binding<DateUtil> dateUtil;

  public TempleRecommendStatusAdapter$$InjectAdapter() {
    // A null provide key with a members/ key makes this binding serve only field injection into
    // existing adapters, not their construction, and false marks it as not a singleton.
    super(null, "members/org.valnoria.ldstools.adapter.TempleRecommendStatusAdapter", false, org.valnoria.ldstools.adapter.TempleRecommendStatusAdapter.class);
  }

  @Override
  public void attach(Linker linker) {
    dateUtil = (Binding<DateUtil>)linker.requestBinding("org.valnoria.ldstools.util.DateUtil", org.valnoria.ldstools.adapter.TempleRecommendStatusAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(dateUtil);
  }

  @Override
  public void injectMembers(TempleRecommendStatusAdapter object) {
    // Each call pulls a DateUtil from the linked binding, so the adapter holds whatever instance
    // that binding supplies.
    object.dateUtil = dateUtil.get();
  }

}

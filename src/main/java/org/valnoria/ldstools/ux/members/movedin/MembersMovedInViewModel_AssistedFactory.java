/*
 * Builds MembersMovedInViewModel instances from two preference stores, the moved-members and unit
 * repositories, and a date helper, all taken from providers held since injection.
 */
package org.valnoria.ldstools.ux.members.movedin;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldstools.model.prefs.UserPrefs;
import org.valnoria.ldstools.model.repository.churchunit.UnitRepository;
import org.valnoria.ldstools.model.repository.membersmoved.MembersMovedRepository;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.ldstools.util.DateUtil;

@SuppressWarnings("unchecked")
public final class MembersMovedInViewModel_AssistedFactory implements ViewModelAssistedFactory<MembersMovedInViewModel> {
  /**
   * Each dependency is kept as a provider, so it is looked up only when create runs, not when this
   * factory is built.
   */
  private final Provider<Prefs> prefs;

  private final Provider<UserPrefs> userPrefs;

  private final Provider<MembersMovedRepository> membersMovedRepository;

  private final Provider<UnitRepository> unitRepository;

  private final Provider<DateUtil> dateUtil;

  @Inject
  MembersMovedInViewModel_AssistedFactory(Provider<Prefs> prefs, Provider<UserPrefs> userPrefs,
      Provider<MembersMovedRepository> membersMovedRepository,
      Provider<UnitRepository> unitRepository, Provider<DateUtil> dateUtil) {
    this.prefs = prefs;
    this.userPrefs = userPrefs;
    this.membersMovedRepository = membersMovedRepository;
    this.unitRepository = unitRepository;
    this.dateUtil = dateUtil;
  }

  /**
   * Calls get on all five providers once per view model, in the constructor's argument order, so
   * each view model receives what they return at that moment.
   */
  @Override
  public MembersMovedInViewModel create(SavedStateHandle savedStateHandle) {
    return new MembersMovedInViewModel(prefs.get(), userPrefs.get(), membersMovedRepository.get(), unitRepository.get(), dateUtil.get());
  }
}

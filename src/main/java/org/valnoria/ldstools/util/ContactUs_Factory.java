/*
 * Builds ContactUs objects for dependency injection from seven stored providers. The constructor
 * and create only record the providers. Each get call then asks every provider for a value and
 * passes all seven into a new ContactUs, so nothing is resolved before get runs.
 */
package org.valnoria.ldstools.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.LDSAccountPrefs;
import org.valnoria.ldstools.domain.ldsunit.LdsUnitManager;
import org.valnoria.ldstools.domain.userldspositionview.UserLdsPositionViewManager;
import org.valnoria.ldstools.prefs.Prefs;
import org.valnoria.mobile.util.LdsFeedbackUtil;

public final class ContactUs_Factory implements Factory<ContactUs> {
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * FileUtil is obtained through a provider like the platform and domain types, so ContactUs
   * receives whatever instance that binding yields at get time.
   */
  private final Provider<FileUtil> fileUtilProvider;

  private final Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider;

  private final Provider<LdsUnitManager> unitManagerProvider;

  private final Provider<LdsFeedbackUtil> feedbackUtilProvider;

  private final Provider<LDSAccountPrefs> ldsAccountPrefsProvider;

  public ContactUs_Factory(
      Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<LdsFeedbackUtil> feedbackUtilProvider,
      Provider<LDSAccountPrefs> ldsAccountPrefsProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.userLdsPositionViewManagerProvider = userLdsPositionViewManagerProvider;
    this.unitManagerProvider = unitManagerProvider;
    this.feedbackUtilProvider = feedbackUtilProvider;
    this.ldsAccountPrefsProvider = ldsAccountPrefsProvider;
  }

  @Override
  public ContactUs get() {
    // Argument order must match the ContactUs constructor exactly: application, prefs, file util,
    // position view manager, unit manager, feedback util, account prefs. Swapping two arguments of
    // different types would stop this from compiling.
    return new ContactUs(
        applicationProvider.get(),
        prefsProvider.get(),
        fileUtilProvider.get(),
        userLdsPositionViewManagerProvider.get(),
        unitManagerProvider.get(),
        feedbackUtilProvider.get(),
        ldsAccountPrefsProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor. It wraps them in a new factory
   * and does not call get.
   */
  public static Factory<ContactUs> create(
      Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider,
      Provider<FileUtil> fileUtilProvider,
      Provider<UserLdsPositionViewManager> userLdsPositionViewManagerProvider,
      Provider<LdsUnitManager> unitManagerProvider,
      Provider<LdsFeedbackUtil> feedbackUtilProvider,
      Provider<LDSAccountPrefs> ldsAccountPrefsProvider) {
    return new ContactUs_Factory(
        applicationProvider,
        prefsProvider,
        fileUtilProvider,
        userLdsPositionViewManagerProvider,
        unitManagerProvider,
        feedbackUtilProvider,
        ldsAccountPrefsProvider);
  }
}

/*
 * Assembles ActionInterviewViewModel from six providers: the menu helper, the Application, a date
 * helper, the sections and person use cases, and the report unit selection use case. The
 * constructor and create() only keep the providers, and get() is where each one is resolved.
 * newInstance() then calls the view model constructor with the resolved values. Each view model
 * built here receives whatever use case instances its providers yield at that moment.
 */
package org.valnoria.ldstools.ux.actioninterview;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldstools.model.repository.report.ReportUnitSelectionUseCase;
import org.valnoria.ldstools.ui.menu.ActionableListItemsMenuUtil;
import org.valnoria.ldstools.util.DateUtil;

public final class ActionInterviewViewModel_Factory implements Factory<ActionInterviewViewModel> {
  private final Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider;

  /**
   * Supplies the Application object handed to the view model as its application argument.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DateUtil> dateUtilProvider;

  /**
   * Supplies the sections use case, which ActionInterviewSectionsUseCase_Factory builds from a
   * repository provider.
   */
  private final Provider<ActionInterviewSectionsUseCase> actionInterviewSectionsUseCaseProvider;

  /**
   * Supplies the person use case, which ActionInterviewPersonUseCase_Factory builds from the
   * repository, the photo-reference use case and a date helper.
   */
  private final Provider<ActionInterviewPersonUseCase> actionInterviewPersonUseCaseProvider;

  private final Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider;

  public ActionInterviewViewModel_Factory(
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<Application> applicationProvider, Provider<DateUtil> dateUtilProvider,
      Provider<ActionInterviewSectionsUseCase> actionInterviewSectionsUseCaseProvider,
      Provider<ActionInterviewPersonUseCase> actionInterviewPersonUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    this.actionableListItemsMenuUtilProvider = actionableListItemsMenuUtilProvider;
    this.applicationProvider = applicationProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.actionInterviewSectionsUseCaseProvider = actionInterviewSectionsUseCaseProvider;
    this.actionInterviewPersonUseCaseProvider = actionInterviewPersonUseCaseProvider;
    this.reportUnitSelectionUseCaseProvider = reportUnitSelectionUseCaseProvider;
  }

  @Override
  public ActionInterviewViewModel get() {
    // Resolves all six providers left to right in constructor order and builds a new view model on
    // every call. A provider that throws stops construction before the constructor runs.
    return newInstance(actionableListItemsMenuUtilProvider.get(), applicationProvider.get(), dateUtilProvider.get(), actionInterviewSectionsUseCaseProvider.get(), actionInterviewPersonUseCaseProvider.get(), reportUnitSelectionUseCaseProvider.get());
  }

  public static ActionInterviewViewModel_Factory create(
      Provider<ActionableListItemsMenuUtil> actionableListItemsMenuUtilProvider,
      Provider<Application> applicationProvider, Provider<DateUtil> dateUtilProvider,
      Provider<ActionInterviewSectionsUseCase> actionInterviewSectionsUseCaseProvider,
      Provider<ActionInterviewPersonUseCase> actionInterviewPersonUseCaseProvider,
      Provider<ReportUnitSelectionUseCase> reportUnitSelectionUseCaseProvider) {
    return new ActionInterviewViewModel_Factory(actionableListItemsMenuUtilProvider, applicationProvider, dateUtilProvider, actionInterviewSectionsUseCaseProvider, actionInterviewPersonUseCaseProvider, reportUnitSelectionUseCaseProvider);
  }

  public static ActionInterviewViewModel newInstance(
      ActionableListItemsMenuUtil actionableListItemsMenuUtil, Application application,
      DateUtil dateUtil, ActionInterviewSectionsUseCase actionInterviewSectionsUseCase,
      ActionInterviewPersonUseCase actionInterviewPersonUseCase,
      ReportUnitSelectionUseCase reportUnitSelectionUseCase) {
    // Arguments follow the view model's constructor order, so changing that constructor means
    // changing this call, get() and create() together.
    return new ActionInterviewViewModel(actionableListItemsMenuUtil, application, dateUtil, actionInterviewSectionsUseCase, actionInterviewPersonUseCase, reportUnitSelectionUseCase);
  }
}

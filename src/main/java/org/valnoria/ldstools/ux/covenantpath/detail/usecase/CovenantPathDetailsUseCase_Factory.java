/*
 * Builds a CovenantPathDetailsUseCase from nine stored providers. They cover the profile image
 * request builder, the covenant path and feature repositories, the application, the date, address,
 * email and phone utilities, and app config. The constructor only stores them; get resolves all
 * nine and passes them to a new use case each time.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase;

import android.app.Application;

import dagger.internal.Provider;

import org.valnoria.ldstools.core.common.DateUtil;
import org.valnoria.ldstools.core.common.config.ToolsConfig;
import org.valnoria.ldstools.domain.member.GetIndividualProfileImageRequestBuilderUseCase;
import org.valnoria.ldstools.model.repository.feature.FeatureRepository;
import org.valnoria.ldstools.repo.covenantpath.CovenantPathRepository;
import org.valnoria.ldstools.util.AddressUtil;
import org.valnoria.ldstools.util.EmailUtil;
import org.valnoria.ldstools.util.PhoneNumberUtil;

public final class CovenantPathDetailsUseCase_Factory implements Provider<CovenantPathDetailsUseCase> {
  /**
   * Resolved first in get, so a failure here stops the other eight from being fetched.
   */
  private javax.inject.Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider;
  private javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider;
  private javax.inject.Provider<FeatureRepository> featureRepositoryProvider;
  private javax.inject.Provider<Application> applicationProvider;
  private javax.inject.Provider<DateUtil> dateUtilProvider;
  private javax.inject.Provider<AddressUtil> addressUtilProvider;
  private javax.inject.Provider<EmailUtil> emailUtilProvider;
  private javax.inject.Provider<PhoneNumberUtil> phoneNumberUtilProvider;
  /**
   * Last dependency, fetched only after the other eight have succeeded.
   */
  private javax.inject.Provider<ToolsConfig> toolsConfigProvider;

  /**
   * Parameter order here is the same as the field order and the order in which get passes values
   * to the use case constructor.
   */
  public CovenantPathDetailsUseCase_Factory(
      javax.inject.Provider<GetIndividualProfileImageRequestBuilderUseCase> getIndividualProfileImageRequestBuilderUseCaseProvider,
      javax.inject.Provider<CovenantPathRepository> covenantPathRepositoryProvider,
      javax.inject.Provider<FeatureRepository> featureRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<DateUtil> dateUtilProvider,
      javax.inject.Provider<AddressUtil> addressUtilProvider,
      javax.inject.Provider<EmailUtil> emailUtilProvider,
      javax.inject.Provider<PhoneNumberUtil> phoneNumberUtilProvider,
      javax.inject.Provider<ToolsConfig> toolsConfigProvider) {
    // Each assignment keeps the provider itself, not its value, so any change in what a provider
    // returns is seen on the next get.
    this.getIndividualProfileImageRequestBuilderUseCaseProvider = getIndividualProfileImageRequestBuilderUseCaseProvider;
    this.covenantPathRepositoryProvider = covenantPathRepositoryProvider;
    this.featureRepositoryProvider = featureRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.dateUtilProvider = dateUtilProvider;
    this.addressUtilProvider = addressUtilProvider;
    this.emailUtilProvider = emailUtilProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
    this.toolsConfigProvider = toolsConfigProvider;
  }
  
  @Override
  public CovenantPathDetailsUseCase get() {
    // Java evaluates these nine calls left to right. For example, if dateUtilProvider throws, the
    // address, email, phone and config providers are never asked.
    return new CovenantPathDetailsUseCase(getIndividualProfileImageRequestBuilderUseCaseProvider.get(), covenantPathRepositoryProvider.get(), featureRepositoryProvider.get(), applicationProvider.get(), dateUtilProvider.get(), addressUtilProvider.get(), emailUtilProvider.get(), phoneNumberUtilProvider.get(), toolsConfigProvider.get());
  }
}

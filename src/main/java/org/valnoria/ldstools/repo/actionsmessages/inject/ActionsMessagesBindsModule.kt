/*
 * Makes Hilt satisfy every ActionsMessagesRepository injection in the singleton component with
 * ActionsMessagesRepositoryImpl.
 */
package org.valnoria.ldstools.repo.actionsmessages.inject

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepository
import org.valnoria.ldstools.repo.actionsmessages.ActionsMessagesRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
abstract class ActionsMessagesBindsModule {

  /**
   * Dagger builds the argument itself, so ActionsMessagesRepositoryImpl must be constructible by
   * Dagger.
   */
  @Binds
  abstract fun bindActionsMessagesRepository(repository: ActionsMessagesRepositoryImpl): ActionsMessagesRepository

}

/*
 * Dagger Factory that builds FileUtil2 from the Application, an okio FileSystem and a coroutine
 * dispatcher. It keeps one provider for each. Every get() call pulls fresh values from all three
 * providers and passes them to newInstance, which calls the constructor, so nothing is cached
 * between calls. create() takes the providers in constructor order, and newInstance() builds
 * directly from values the caller already holds.
 */
package org.valnoria.ldstools.core.common;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileUtil2_Factory implements Factory<FileUtil2> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileSystem> fileSystemProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FileUtil2_Factory(Provider<Application> applicationProvider,
      Provider<FileSystem> fileSystemProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FileUtil2 get() {
    // The dispatcher comes from its own provider, so the dispatcher FileUtil2 receives is whatever
    // that provider returns on this call.
    return newInstance(applicationProvider.get(), fileSystemProvider.get(), ioDispatcherProvider.get());
  }

  public static FileUtil2_Factory create(Provider<Application> applicationProvider,
      Provider<FileSystem> fileSystemProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FileUtil2_Factory(applicationProvider, fileSystemProvider, ioDispatcherProvider);
  }

  public static FileUtil2 newInstance(Application application, FileSystem fileSystem,
      CoroutineDispatcher ioDispatcher) {
    return new FileUtil2(application, fileSystem, ioDispatcher);
  }
}

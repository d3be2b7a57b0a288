/*
 * Produces the HttpLoggingInterceptor that WebServiceCoreModule builds around a FileLogWriter. The
 * writer is obtained from the provider on each get(). Because the class holds a Provider rather
 * than a writer instance, no writer is requested until an interceptor is asked for.
 */
package org.valnoria.ldstools.webservice.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

import org.valnoria.mobile.log.FileLogWriter;

public final class WebServiceCoreModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final WebServiceCoreModule module;

  private final Provider<FileLogWriter> fileLogWriterProvider;

  public WebServiceCoreModule_ProvideHttpLoggingInterceptorFactory(WebServiceCoreModule module,
      Provider<FileLogWriter> fileLogWriterProvider) {
    this.module = module;
    this.fileLogWriterProvider = fileLogWriterProvider;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(module, fileLogWriterProvider.get());
  }

  public static WebServiceCoreModule_ProvideHttpLoggingInterceptorFactory create(
      WebServiceCoreModule module, Provider<FileLogWriter> fileLogWriterProvider) {
    return new WebServiceCoreModule_ProvideHttpLoggingInterceptorFactory(module, fileLogWriterProvider);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(WebServiceCoreModule module,
      FileLogWriter fileLogWriter) {
    // The module must return a non-null interceptor; a null one makes this call throw
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideHttpLoggingInterceptor(fileLogWriter));
  }
}

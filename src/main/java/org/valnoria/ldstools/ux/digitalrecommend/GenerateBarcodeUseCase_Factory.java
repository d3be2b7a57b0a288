package org.valnoria.ldstools.ux.digitalrecommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GenerateBarcodeUseCase_Factory implements Provider<GenerateBarcodeUseCase> {
  @Override
  public GenerateBarcodeUseCase get() {
    return newInstance();
  }

  public static GenerateBarcodeUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GenerateBarcodeUseCase newInstance() {
    return new GenerateBarcodeUseCase();
  }

  public static final class InstanceHolder {
    private static final GenerateBarcodeUseCase_Factory INSTANCE = new GenerateBarcodeUseCase_Factory();
  }
}

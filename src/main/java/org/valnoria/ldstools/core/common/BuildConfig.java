package org.valnoria.ldstools.core.common;

import org.valnoria.ldstools.core.common.config.NetworkEnvironment;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "org.valnoria.ldstools.core.common";

  public static final String BUILD_TYPE = "release";

  public static final String APP_VERSION = "5.0.3-(104611.1464017)";

  public static final NetworkEnvironment DEFAULT_LANE = NetworkEnvironment.PROD;
}

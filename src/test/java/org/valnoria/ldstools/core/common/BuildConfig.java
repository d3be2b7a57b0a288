package org.valnoria.ldstools.core.common;

import org.valnoria.ldstools.core.common.config.NetworkEnvironment;

/**
 * The test build's BuildConfig: the release one (src/main) with the TEST lane as its default lane,
 * so that the tests and the start command run the app against the stand-ins of stubs/ (the TEST
 * lane's bundled config points at this machine), without dev mode. Test classes come first on the
 * tests' class path, so this class is the one that runs there.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "org.valnoria.ldstools.core.common";

  public static final String BUILD_TYPE = "release";

  public static final String APP_VERSION = "5.0.3-(104611.1464017)";

  public static final NetworkEnvironment DEFAULT_LANE = NetworkEnvironment.TEST;
}

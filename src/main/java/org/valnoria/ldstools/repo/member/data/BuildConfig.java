package org.valnoria.ldstools.repo.member.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "org.valnoria.ldstools.repo.member.data";

  public static final boolean ENCRYPT_DATABASE = true;

  public static final String BUILD_TYPE = "release";
}

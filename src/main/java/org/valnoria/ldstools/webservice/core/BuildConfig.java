package org.valnoria.ldstools.webservice.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "org.valnoria.ldstools.webservice.core";

  public static final String BUILD_TYPE = "release";

  public static final String AAC = "TUc5aE1UaHlNMmhoTTJWMFREVkJVRXN6TlRnPQ==";

  public static final String AAS = "T1c1YVdEZEthRTFIV1RsNU5URlNORFk0U1U5Q1VXWktjRnB3TVZVMGNYQTRVV2hWZEhocFVITklOMWxvYVZWR0xXZHRWMmxKT0VFelJURXdZVFUyWkE9PQ==";

  public static final String AUC = "TUc5aE1UaHlNMlU1Tm1aNVNESnNWVWt6TlRnPQ==";

  public static final String OAUTH_SCHEME = "membertoolsauth";
}

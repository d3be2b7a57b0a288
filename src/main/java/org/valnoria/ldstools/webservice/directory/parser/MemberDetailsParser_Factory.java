/*
 * Dagger factory for MemberDetailsParser: create() always returns one shared stateless instance,
 * and each get() builds a new parser with no arguments.
 */
package org.valnoria.ldstools.webservice.directory.parser;

import dagger.internal.Factory;

public final class MemberDetailsParser_Factory implements Factory<MemberDetailsParser> {
  private static final MemberDetailsParser_Factory INSTANCE =
      new MemberDetailsParser_Factory();

  @Override
  public MemberDetailsParser get() {
    return new MemberDetailsParser();
  }

  public static Factory<MemberDetailsParser> create() {
    return INSTANCE;
  }
}

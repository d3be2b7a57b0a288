/*
 * Registers MembershipRecordParser with the Dagger graph under its provide and members keys,
 * flagged as a singleton, and get() builds it with the no-argument constructor because the parser
 * has no injected fields.
 */
package org.valnoria.ldstools.api.parser;

import dagger.internal.Binding;

import javax.inject.Provider;

/**
 * A binding for {@code MembershipRecordParser}
 */
public final class MembershipRecordParser$$InjectAdapter
    extends Binding<MembershipRecordParser> implements Provider<MembershipRecordParser> {

  public MembershipRecordParser$$InjectAdapter() {
    super("org.valnoria.ldstools.api.parser.MembershipRecordParser", "members/org.valnoria.ldstools.api.parser.MembershipRecordParser", true, MembershipRecordParser.class);
  }

  @Override
  public MembershipRecordParser get() {
    MembershipRecordParser result = new MembershipRecordParser();
    return result;
  }

}

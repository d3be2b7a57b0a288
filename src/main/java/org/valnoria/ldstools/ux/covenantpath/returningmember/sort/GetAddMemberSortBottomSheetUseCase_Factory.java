/*
 * Creates a new GetAddMemberSortBottomSheetUseCase, which needs no dependencies, on each get call.
 * InstanceHolder keeps one shared factory, built when that holder class is first initialized.
 */
package org.valnoria.ldstools.ux.covenantpath.returningmember.sort;

import dagger.internal.Provider;

public final class GetAddMemberSortBottomSheetUseCase_Factory implements Provider<GetAddMemberSortBottomSheetUseCase> {
  @Override
  public final GetAddMemberSortBottomSheetUseCase get() {
    return new GetAddMemberSortBottomSheetUseCase();
  }

  public static final class InstanceHolder {
    private static final GetAddMemberSortBottomSheetUseCase_Factory INSTANCE = new GetAddMemberSortBottomSheetUseCase_Factory();
  }
}

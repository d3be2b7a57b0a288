/*
 * Pushes preferredName into the individual row's IndividualWithInfoView. setPreferredName stores
 * the string, sets dirty bit 0x1 and requests a rebind, and executeBindings then calls setName
 * with it. invalidateAll uses bit 0x2, and every read or write of the flags holds the lock on
 * this.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public class MinisteringIndividualWithInfoItemBindingImpl extends MinisteringIndividualWithInfoItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // state
  private long mDirtyFlags = -1L;

  public MinisteringIndividualWithInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A single view, at index 0, is mapped and cast to IndividualWithInfoView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MinisteringIndividualWithInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (IndividualWithInfoView) bindings[0]
          );
    this.individualView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so setName runs on the first pass, with null if no name has been set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from a setter or from invalidateAll, means a binding pass is still
      // owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 20 is recognised; any other id returns false.
    if (20 == variableId) {
      setPreferredName((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPreferredName(@Nullable java.lang.String PreferredName) {
    this.mPreferredName = PreferredName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String preferredName = mPreferredName;
    // Either bit triggers the update: after invalidateAll, 0x2 & 0x3 is non-zero, so setName runs.
    if ((dirtyFlags & 0x3L) != 0) {

      this.individualView.setName(preferredName);
    }
  }
}

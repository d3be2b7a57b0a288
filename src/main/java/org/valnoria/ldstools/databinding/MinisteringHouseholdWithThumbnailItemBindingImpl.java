/*
 * Keeps the household row's IndividualWithInfoView name in step with preferredName. The setter
 * stores the value, sets dirty bit 0x1 and requests a rebind, and executeBindings then passes the
 * name to setName. Bit 0x2 marks a full invalidation, and all flag access is synchronized on this.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.ui.widgets.IndividualWithInfoView;

public class MinisteringHouseholdWithThumbnailItemBindingImpl extends MinisteringHouseholdWithThumbnailItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // state
  private long mDirtyFlags = -1L;

  public MinisteringHouseholdWithThumbnailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One view is mapped, at index 0, and it becomes individualView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MinisteringHouseholdWithThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (IndividualWithInfoView) bindings[0]
          );
    this.individualView.setTag(null);
    setRootTag(root);
    // The flags drop from -1 to 0x2 here, so the first pass calls setName even if no name was ever
    // set, passing null.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false and leaves the binding unchanged.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Cleared under the lock before the name is read, so a later setter marks a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String preferredName = mPreferredName;
    // 0x3 covers both the name bit and the full-invalidation bit. For example, flags of 0x1 after
    // setPreferredName give 0x1 & 0x3 = 0x1, so setName runs.
    if ((dirtyFlags & 0x3L) != 0) {

      this.individualView.setName(preferredName);
    }
  }
}

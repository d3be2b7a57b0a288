/*
 * Reads a string resource id from a StringResValue and sets it on the header TextView. Bit 0x1 is
 * set by setStringResValue and bit 0x2 by invalidateAll. executeBindings copies and clears both
 * bits under the lock, and it refreshes the header whenever either bit is set. When the value is
 * null, the id passed on stays 0.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldstools.model.component.StringResValue;

public class DefaultHeaderResStickyItemBindingImpl extends DefaultHeaderResStickyItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because the root and the header are reached without any id lookup.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public DefaultHeaderResStickyItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 2 covers the root FrameLayout and the header TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DefaultHeaderResStickyItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.headerTextView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This bit makes the first pass refresh the header even when no value has been set.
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
    // Only id 23 is accepted, and it goes to setStringResValue. Any other id returns false.
    if (23 == variableId) {
      setStringResValue((org.valnoria.ldstools.model.component.StringResValue) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStringResValue(@Nullable StringResValue StringResValue) {
    this.mStringResValue = StringResValue;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Fires the same id 23 that setVariable handles.
    notifyPropertyChanged(23);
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
      dirtyFlags = mDirtyFlags;
      // The flags are zeroed inside the lock, so a value set during the update is applied in
      // another pass.
      mDirtyFlags = 0;
    }
    org.valnoria.ldstools.model.component.StringResValue stringResValue = mStringResValue;
    // This stays 0 when no value is set, and that 0 is what reaches setText below.
    int stringResValueGetStringRes = 0;

    // The mask 0x3 means either a new value (0x1) or a full invalidation (0x2) reads the resource
    // id again.
    if ((dirtyFlags & 0x3L) != 0) {

        if (stringResValue != null) {
          // read stringResValue.getStringRes()
          stringResValueGetStringRes = stringResValue.getStringRes();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The int overload of setText takes a resource id, so the shown text is looked up from
      // resources rather than printed as a number.
      this.headerTextView.setText(stringResValueGetStringRes);
    }
  }
}

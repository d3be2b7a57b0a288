/*
 * Shows the CharSequence item in the header TextView. There are two dirty bits: 0x1 is set by
 * setItem and 0x2 by invalidateAll. executeBindings copies and clears both bits under the lock,
 * then sets the text if either was set. No view needs an id lookup, so mapBindings fills just two
 * slots: the root FrameLayout at slot 0 and the header at slot 1.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DefaultAlphaHeaderStickyItemBindingImpl extends DefaultAlphaHeaderStickyItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because both views are reached without any id table.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  private long mDirtyFlags = -1L;

  public DefaultAlphaHeaderStickyItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 2 covers the root and the header text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private DefaultAlphaHeaderStickyItemBindingImpl(DataBindingComponent bindingComponent, View root,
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
        // Because of this bit, the first pass sets the text even if setItem was never called. In
        // that case the header gets a null value.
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
    // Only id 16 is accepted. Any other id returns false.
    if (16 == variableId) {
      setItem((java.lang.CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CharSequence Item) {
    this.mItem = Item;
    synchronized(this) {
      // Example: the constructor leaves 0x2, setItem adds 0x1 to give 0x3, and the next pass calls
      // setText once.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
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
      // The flags are zeroed inside the lock, so an item set during the update triggers another
      // pass.
      mDirtyFlags = 0;
    }
    java.lang.CharSequence item = mItem;

    // The mask 0x3 covers both the item bit and the full bit, so either one refreshes the header.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.headerTextView, item);
    }
  }
}

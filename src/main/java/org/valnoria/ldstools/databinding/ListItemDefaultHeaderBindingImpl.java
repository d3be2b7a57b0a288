/*
 * Copies the item variable into the header TextView's text, tracking what has changed through a
 * dirty-flag bit set. setItem, or setVariable with id 16, stores the value, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later swaps the flags to
 * zero under the lock and writes the text when either bit was set. The constructor calls
 * invalidateAll, so the first pass always writes the text, even when item is still null.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ListItemDefaultHeaderBindingImpl extends ListItemDefaultHeaderBinding {
  /**
   * No included layouts and no extra views with ids; mapBindings returns the header TextView
   * itself at index 0.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  public ListItemDefaultHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ListItemDefaultHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Registers zero observed local fields, which is why onFieldChange can simply return false.
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.listViewHeaderName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a full refresh sets only bit 0x2; executeBindings tests the
        // mask 0x3, so this still rewrites the text.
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
    // 16 is the id of the "item" variable
    if (16 == variableId) {
      setItem((CharSequence) variable);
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
      mDirtyFlags |= 0x1L;
    }
    // Notifies under id 16, the same id setVariable accepts for item.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags in one locked step means a setItem arriving mid-pass sets a
      // fresh bit and triggers another pass instead of being lost.
      mDirtyFlags = 0;
    }
    CharSequence item = mItem;
    // Example: after the constructor the flags are 0x2 and 0x2 & 0x3 is nonzero, so the text is
    // written; after only setItem they are 0x1, also written; with flags 0 nothing is touched.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.listViewHeaderName, item);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds a DisplayList row: the item's name is shown in text1, and clicks on the row's root
 * FrameLayout go to the CustomListsViewModel. The state is kept in mDirtyFlags, where bit 0x1 is
 * the item, 0x2 is the view model and 0x4 is a full invalidation. Each setter ORs in its bit and
 * calls requestRebind, and executeBindings takes and clears the flags under the lock before it
 * touches any view. The click listeners are created once in the constructor and read mItem and
 * mViewModel only when a click happens, so swapping either value needs no new listener.
 */
package org.valnoria.ldstools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.generated.callback.OnClickListener;
import org.valnoria.ldstools.generated.callback.OnLongClickListener;
import org.valnoria.ldstools.model.data.list.DisplayList;
import org.valnoria.ldstools.ux.customlist.CustomListsViewModel;

public class CustomListsItemBindingImpl extends CustomListsItemBinding implements OnLongClickListener.Listener, OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // text1 is not listed here, yet the constructor still reads it from slot 1 and clears its tag.
    sViewsWithIds.put(R.id.list_item, 2);
    sViewsWithIds.put(R.id.text2, 3);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @Nullable
  private final android.view.View.OnLongClickListener mCallback83;
  @Nullable
  private final android.view.View.OnClickListener mCallback82;
  /**
   * The constructor's invalidateAll replaces this all-bits value with 0x4.
   */
  private long mDirtyFlags = -1L;

  public CustomListsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CustomListsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.text1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback83 = new OnLongClickListener(this, 2);
    mCallback82 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Id 16 goes to setItem and id 31 to setViewModel. Any other id returns false, so the caller
    // knows the value was not used. A value of the wrong type fails at the cast.
    if (16 == variableId) {
      setItem((org.valnoria.ldstools.model.data.list.DisplayList) variable);
    }
    else if (31 == variableId) {
      setViewModel((org.valnoria.ldstools.ux.customlist.CustomListsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DisplayList Item) {
    this.mItem = Item;
    synchronized(this) {
      // Example: calling setViewModel and then setItem before a pass leaves the flags at 0x3, and
      // both changes are applied together by the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Fires the same id 16 that setVariable accepts for the item.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable CustomListsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets the view-model bit. No view reads this bit directly, because the click handlers fetch
      // mViewModel only when a click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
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
      // The flags are copied and zeroed inside the lock, so a setter that runs while the views are
      // being updated sets its bit again and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    org.valnoria.ldstools.model.data.list.DisplayList item = mItem;
    org.valnoria.ldstools.ux.customlist.CustomListsViewModel viewModel = mViewModel;

    // The mask 0x5 is the item bit 0x1 or the full bit 0x4. A change to the view model alone (0x2)
    // skips this step, because the name does not depend on the view model.
    if ((dirtyFlags & 0x5L) != 0) {
      // read item != null ? item.name : null
      itemName = (item != null) ? item.getName() : null;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listeners are attached only on a full invalidation. Since they read the fields when a
      // click happens, later setItem or setViewModel calls need no new listener.
      this.mboundView0.setOnClickListener(mCallback82);
      this.mboundView0.setOnLongClickListener(mCallback83);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // A null item gives a null name, which is handed to the adapter unchanged.
      TextViewBindingAdapter.setText(this.text1, itemName);
    }
  }

  @Override
  public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
    org.valnoria.ldstools.ux.customlist.CustomListsViewModel viewModel = mViewModel;
    // Without a view model the method returns false, which tells the view that the long click was
    // not consumed.
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      return viewModel.customListLongClicked();
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    org.valnoria.ldstools.model.data.list.DisplayList item = mItem;
    org.valnoria.ldstools.ux.customlist.CustomListsViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // The item is read when the click happens and may be null. A click with no view model is
      // ignored.
      viewModel.customListClicked(item);
    }
  }
}

/*
 * Applies the district row's variables to its views. Setting the item or the view model stores the
 * value, marks a dirty bit and requests a rebind; executeBindings later copies the item name into
 * the TextView and attaches a click listener to the root FrameLayout. Clicks come back through
 * _internalCallbackOnClick, which forwards the current item to the view model's districtClicked.
 * Dirty bits are 0x1 for the item, 0x2 for the view model and 0x4 for a full invalidation, and
 * every access to them holds the lock on this.
 */
package org.valnoria.ldstools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.valnoria.ldstools.generated.callback.OnClickListener;

public class MinisteringDistrictItemBindingImpl extends MinisteringDistrictItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback23;

  // state
  private long mDirtyFlags = -1L;

  public MinisteringDistrictItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two views are mapped: index 0 becomes the FrameLayout and index 1 the district TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MinisteringDistrictItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
    );
    this.districtTextView.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback23 = new OnClickListener(this, 1);
    // Sets the full-invalidation bit, so the first executeBindings both sets the text and installs
    // the click listener.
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
    if (16 == variableId) {
      setItem((org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringDistrictEntry) variable);
    }
    else if (31 == variableId) {
      setViewModel((org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringDistrictEntry Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only bit 0x2 is set, and executeBindings tests 0x5 and 0x4, so a view model change alone
      // redraws nothing; the view model is read at click time instead.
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
      dirtyFlags = mDirtyFlags;
      // Flags are copied and cleared under the lock, so a setter called after this point marks a
      // new pass.
      mDirtyFlags = 0;
    }
    org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringDistrictEntry item = mItem;
    org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel viewModel = mViewModel;
    java.lang.String itemName = null;

    // Example: after construction the flags are 0x4 and setItem makes them 0x5; 0x5 & 0x5 is
    // non-zero, so the name is read. A null item leaves itemName null, and the text is then set to
    // null.
    if ((dirtyFlags & 0x5L) != 0) {



        if (item != null) {
            // read item.name
            itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.districtTextView, itemName);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The listener is set only on a full invalidation, because the callback reads its data fresh
      // on each click.
      this.mboundView0.setOnClickListener(mCallback23);
    }
  }
  // Listener Stub Implementations

  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    org.valnoria.ldstools.ux.ministering.organization.MinisteringOrganizationViewModel viewModel = mViewModel;
    // item
    org.valnoria.ldstools.model.data.ministering.MinisteringOrgEntry.MinisteringDistrictEntry item = mItem;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A null view model drops the click; the item is passed along even when it is null.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.districtClicked(item);
    }
  }
}

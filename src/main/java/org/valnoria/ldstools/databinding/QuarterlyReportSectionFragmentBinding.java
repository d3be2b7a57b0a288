/*
 * Binds a QuarterlyReportSectionViewModel to a RecyclerView inside a root FrameLayout, following
 * the view model's report-list LiveData. setViewModel sets bit 0x2, a change in the observed
 * LiveData sets 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings reads and
 * clears the mask under the lock. When any of the three bits is set, it re-registers the LiveData
 * in observer slot 0 and passes the current list to RecyclerViewExt.setItems. Until a view model
 * is set through setViewModel or setVariable with id 2, setItems receives null.
 */
package org.valnoria.ldstools.databinding;

import android.arch.lifecycle.LiveData;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import org.valnoria.ldstools.R;
import org.valnoria.ldstools.ui.ext.RecyclerViewExt;
import org.valnoria.ldstools.ux.quarterlyreport.section.QuarterlyReportSectionViewModel;

public class QuarterlyReportSectionFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mboundView0;
    public final RecyclerView recyclerView;
    private QuarterlyReportSectionViewModel mViewModel;
    private   long mDirtyFlags = -1;

    public QuarterlyReportSectionFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which is used for the report-list LiveData.
        super(bindingComponent, root,  1);
        // Two views are mapped: index 0 is the root FrameLayout and index 1 is the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches the 0x7 mask, forcing a full pass that also re-registers the
                // LiveData.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is handled; other ids return false and leave the binding unchanged.
        if (2 == variableId) {
            setViewModel((QuarterlyReportSectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(QuarterlyReportSectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed; its LiveData is read and registered in the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public QuarterlyReportSectionViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReportListLiveData((LiveData<List<Object>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReportListLiveData(LiveData<List<Object>> ViewModelReportListLiveData, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Returning true tells the base class a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the mask together, so changes arriving during this pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }


        QuarterlyReportSectionViewModel viewModel = mViewModel;
        List<Object> viewModelReportListLiveData = null;
        LiveData<List<Object>> viewModelReportListLiveData1 = null;

        if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            // read viewModel.reportList LiveData
            viewModelReportListLiveData1 = viewModel.getReportListLiveData();
        }
        // Runs on every dirty pass, so switching view models moves the registration from the old
        // LiveData to the new one. With a null view model, null is registered instead.
        updateLiveDataRegistration(0, viewModelReportListLiveData1);


        // Example: the LiveData posts a new list, onChangeViewModelReportListLiveData sets 0x1,
        // and 0x1 & 0x7 is nonzero, so getValue is read here and the list reaches setItems.
        if (viewModelReportListLiveData1 != null) {
            // read viewModel.reportList.getValue()
            viewModelReportListLiveData = viewModelReportListLiveData1.getValue();
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                    // The list is null when there is no view model, no LiveData, or no value yet,
                    // and setItems receives it as is.
                    RecyclerViewExt.setItems(this.recyclerView, viewModelReportListLiveData);
        }
    }

    public static QuarterlyReportSectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuarterlyReportSectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (QuarterlyReportSectionFragmentBinding) DataBindingUtil.inflate(inflater,
                R.layout.quarterly_report_section_fragment, root, attachToRoot, bindingComponent);
    }

    public static QuarterlyReportSectionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuarterlyReportSectionFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.quarterly_report_section_fragment, null, false), bindingComponent);
    }

    public static QuarterlyReportSectionFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuarterlyReportSectionFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag makes this throw instead of binding.
        if (!"layout/quarterly_report_section_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuarterlyReportSectionFragmentBinding(bindingComponent, view);
    }
}

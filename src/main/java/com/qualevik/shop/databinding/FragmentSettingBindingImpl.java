/*
 * Links the inflated fragment_setting layout to FragmentSettingBinding's eight views and stores
 * its SettingViewModel. Two dirty bits are kept: 0x1 for viewModel and 0x2 for a full rebind,
 * which invalidateAll sets. setVariable routes variable id 9 to setViewModel, which records the
 * model, raises bit 0x1, notifies listeners and requests a rebind. executeBindings then takes and
 * clears the bits under the instance lock.
 */
package com.qualevik.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.viewmodel.SettingViewModel;

public class FragmentSettingBindingImpl extends FragmentSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.menu_account, 2);
        sViewsWithIds.put(R.id.voice_switch, 3);
        sViewsWithIds.put(R.id.menu_clear_cache, 4);
        sViewsWithIds.put(R.id.menu_report, 5);
        sViewsWithIds.put(R.id.menu_version, 6);
        sViewsWithIds.put(R.id.logout, 7);
        sViewsWithIds.put(R.id.tv_privacy, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids mapped 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // logout at index 7 is the first argument and voice_switch at 3 the last, following the
        // parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (com.qualevik.shop.app.widget.ItemMenu) bindings[2]
            , (com.qualevik.shop.app.widget.ItemMenu) bindings[4]
            , (com.qualevik.shop.app.widget.ItemMenu) bindings[5]
            , (com.qualevik.shop.app.widget.ItemMenu) bindings[6]
            , (com.qualevik.shop.app.widget.BaseTitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Switch) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending viewModel bit, so right after construction the
                // flags are exactly 0x2.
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
        // Id 9 is the only one accepted; any other id leaves the binding unchanged and returns
        // false.
        if (9 == variableId) {
            setViewModel((com.qualevik.shop.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps the full-rebind bit: right after construction the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property id 9 matches the one setVariable accepts, so listeners on this binding see the
        // change.
        notifyPropertyChanged(9);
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
            // Clearing to 0 makes hasPendingBindings false until the next set or invalidate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

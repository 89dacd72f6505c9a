/*
 * Connects the views of the account security layout to the typed fields of
 * FragmentAccountSecurityBinding and tracks whether a rebind is pending. A static table gives each
 * view id a slot in the array that mapBindings fills from the inflated tree. The constructor casts
 * those slots, hands them to the superclass, tags the root and schedules a first pass. The layout
 * has no variables or observed fields, so mDirtyFlags only ever holds 0x1 or zero. invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it, each under the instance
 * lock.
 */
package com.qualevik.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;

public class FragmentAccountSecurityBindingImpl extends FragmentAccountSecurityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is given its slot in the bindings array, and slot 0 stays free for the root
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.menu_wechat, 2);
        sViewsWithIds.put(R.id.menu_alipay, 3);
        sViewsWithIds.put(R.id.menu_rel_name, 4);
        sViewsWithIds.put(R.id.menu_change_phone, 5);
        sViewsWithIds.put(R.id.menu_pay_pwd, 6);
        sViewsWithIds.put(R.id.menu_close_acc, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root in slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order, so
        // slot 3 is passed first and the title bar in slot 1 last. The leading 0 means no local
        // fields are observed.
        super(bindingComponent, root, 0
            , (com.qualevik.shop.app.widget.ItemMenu) bindings[3]
            , (com.qualevik.shop.app.widget.ItemMenu) bindings[5]
            , (com.qualevik.shop.app.widget.ItemMenu) bindings[7]
            , (com.qualevik.shop.app.widget.ItemMenu) bindings[6]
            , (com.qualevik.shop.app.widget.ItemMenu) bindings[4]
            , (com.qualevik.shop.app.widget.ItemMenu) bindings[2]
            , (com.qualevik.shop.app.widget.BaseTitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already filled the array, so the root's plain tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer set mDirtyFlags to all ones, and this call replaces that with 0x1
        // before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

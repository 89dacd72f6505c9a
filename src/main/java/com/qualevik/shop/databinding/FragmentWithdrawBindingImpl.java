/*
 * Builds the concrete binding for fragment_withdraw by mapping eleven view ids to slots 1 to 11.
 * The root, in slot 0, becomes the public rootParent field. setWithdrawVm and setVariable store
 * the view model in the parent's field, while the dirty-flag methods track whether a binding pass
 * is pending.
 */
package com.qualevik.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;

public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Numbering starts at 1 because slot 0 is reserved for the root. The order here sets the
        // slot each view gets, not the order in which they are passed to the parent.
        sViewIds.put(R.id.title_bar, 1);
        sViewIds.put(R.id.tv_balance, 2);
        sViewIds.put(R.id.et_money, 3);
        sViewIds.put(R.id.rgp_withdraw, 4);
        sViewIds.put(R.id.rb_wechat, 5);
        sViewIds.put(R.id.rb_alipay, 6);
        sViewIds.put(R.id.rb_union, 7);
        sViewIds.put(R.id.rl_card_manage, 8);
        sViewIds.put(R.id.iv_note, 9);
        sViewIds.put(R.id.tv_card_manage, 10);
        sViewIds.put(R.id.tv_withdraw, 11);
    }

    public FragmentWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewIds));
    }
    private FragmentWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go in parameter order. For example, slot 9 (iv_note) becomes ivNote, the second
        // parameter, and slot 0, the root, becomes rootParent, so no private root field is needed
        // here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.qualevik.shop.app.widget.BaseTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // rootParent is the root view, so clearing its tag and then calling setRootTag leaves this
        // binding recorded on that view.
        this.rootParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets the
                // flags to zero.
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
        // Only variable id 8 is handled. Any other id returns false and stores nothing, and a
        // value that is not a WithdrawViewModel would fail the cast.
        if (8 == variableId) {
            setWithdrawVm((com.qualevik.shop.viewmodel.WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawVm(@Nullable com.qualevik.shop.viewmodel.WithdrawViewModel withdrawVm) {
        // Writes the field that getWithdrawVm returns. The dirty flags are not touched here.
        this.mWithdrawVm = withdrawVm;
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
            // Reading and zeroing the flags happen in one locked block, so an invalidateAll on
            // another thread either lands before the copy or raises the flags again afterwards.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Connects fragment_login's views to a LoginViewModel: the model's code and phone observables fill
 * etCode and etPhone, and two InverseBindingListeners copy user edits back into them. setLoginVm
 * and onFieldChange OR bits into mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, re-reads only the parts whose bits are set and moves its
 * observers to the current fields. On the setup bit it also attaches the text watchers.
 */
package com.qualevik.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the tagged edit texts (binding_1 phone, binding_2 code).
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 3 to 9. With the root in 0 and the edit texts in 1 and 2,
        // mapBindings needs 10 slots.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.send_code_view, 4);
        sViewsWithIds.put(R.id.tv_login, 5);
        sViewsWithIds.put(R.id.cb_agree, 6);
        sViewsWithIds.put(R.id.tv_privacy, 7);
        sViewsWithIds.put(R.id.tv_wechat, 8);
        sViewsWithIds.put(R.id.tv_alipay, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into loginVm.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.qualevik.shop.viewmodel.LoginViewModel loginVm = mLoginVm;
            // Skips the write when no model is set or its phone field is null, so an edit made
            // before setLoginVm changes only the view.
            if (loginVm != null && loginVm.getPhone() != null) {
                loginVm.getPhone().set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into loginVm.code
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.qualevik.shop.viewmodel.LoginViewModel loginVm = mLoginVm;
            // Same guard as for phone: the edited text reaches the model only when both the model
            // and its code field exist.
            if (loginVm != null && loginVm.getCode() != null) {
                loginVm.getCode().set(callbackArg_0);
            }
        }
    };

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is loginVm.code, 1 is loginVm.phone.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.qualevik.shop.app.widget.BaseTitleBar) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has already run by this point and is replaced by
        // invalidateAll's value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, yet both field masks (0xd and 0xe) include it, so the first pass
                // reads code and phone, sets both texts and attaches the watchers.
                mDirtyFlags = 0x8L;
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
        // Variable id 4 is loginVm.
        if (4 == variableId) {
            // The cast throws ClassCastException if id 4 is given an object that is not a
            // LoginViewModel.
            setLoginVm((com.qualevik.shop.viewmodel.LoginViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginVm(@Nullable com.qualevik.shop.viewmodel.LoginViewModel LoginVm) {
        // The model is stored before bit 0x4 is set, so a pass started by that bit already sees
        // the new model.
        this.mLoginVm = LoginVm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        // notifyPropertyChanged(4) tells this binding's own listeners that loginVm changed, and
        // requestRebind then schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observable changed.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                    // Example: a change to phone arrives as local field 1 and sets 0x2. Since 0x2
                    // & 0xd is 0 and 0x2 & 0xe is 2, the next pass refreshes only etPhone.
                    mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
            }
            return true;
        }
        // Other local fields, and changes to a single property (fieldId not 0), do not dirty the
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start as null, so a missing model or field reaches setText as null text.
        me.hgj.jetpackmvvm.callback.databind.StringObservableField code = null;
        java.lang.String codeGet = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField phone = null;
        java.lang.String phoneGet = null;
        com.qualevik.shop.viewmodel.LoginViewModel loginVm = mLoginVm;

        // 0xd: code (0x1), the model (0x4), setup (0x8); 0xe: phone (0x2), the model, setup.
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: setLoginVm sets 0x4. Both 0x4 & 0xd and 0x4 & 0xe are non-zero, so both
            // fields are read again, but 0x4 & 0x8 is 0, so the watchers are not attached again.
            if (loginVm != null) {
                // read loginVm.code
                code = loginVm.getCode();
            }
            // Runs even when code is null. This moves local field 0's observer to the current code
            // field, or removes it, so a replaced model's field no longer triggers rebinds.
            updateRegistration(0, code);
            if (code != null) {
                codeGet = code.get();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (loginVm != null) {
                // read loginVm.phone
                phone = loginVm.getPhone();
            }
            // Local field 1 follows phone in the same way that field 0 follows code, which keeps
            // onFieldChange's ids lined up with bits 0x2 and 0x1.
            updateRegistration(1, phone);
            if (phone != null) {
                phoneGet = phone.get();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phoneGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on the setup bit, once per invalidateAll. The listeners read mLoginVm when
            // an edit happens, so switching models needs no new watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses codeGet from the first branch. Both are gated by the same 0xd mask, so the
            // value was read in this same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, codeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginVm.code
        flag 1 (0x2L): loginVm.phone
        flag 2 (0x4L): loginVm
        flag 3 (0x8L): null
    flag mapping end*/
}

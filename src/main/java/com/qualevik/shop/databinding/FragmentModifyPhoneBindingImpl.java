/*
 * Keeps the phone and code EditTexts in two-way sync with the view model's phone and code fields.
 * setModifyPhoneVm and changes to either observed field set bits in mDirtyFlags and request a
 * rebind. executeBindings then re-reads only the fields whose masks match and pushes their text
 * into the views. In the other direction, the two inverse listeners copy typed text back into the
 * same fields, reading mModifyPhoneVm at the moment of each edit. Flag 0x8 marks a full
 * invalidation, the only case that installs the text watchers.
 */
package com.qualevik.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;

public class FragmentModifyPhoneBindingImpl extends FragmentModifyPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Slots 1 and 2 are the two edit texts, found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        // The mapped views take slots 3 to 5, after the root at 0 and the tagged edit texts at 1
        // and 2.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_send_code, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into modifyPhoneVm.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.qualevik.shop.viewmodel.ModifyPhoneViewModel viewModel = mModifyPhoneVm;
            // An edit is dropped when no view model is set or its phone field is null.
            if (viewModel != null && viewModel.getPhone() != null) {
                viewModel.getPhone().set(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener codeListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into modifyPhoneVm.code
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.qualevik.shop.viewmodel.ModifyPhoneViewModel viewModel = mModifyPhoneVm;
            // When the view model or its code field is null, the typed text is not stored
            // anywhere.
            if (viewModel != null && viewModel.getCode() != null) {
                viewModel.getCode().set(callbackArg_0);
            }
        }
    };

    public FragmentModifyPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the two tagged edit texts at 1 and 2, and the three id-mapped
        // views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Two local fields are reserved, slot 0 for the code field and slot 1 for the phone field, and
     * bindings[2] becomes etCode while bindings[1] becomes etPhone.
     */
    private FragmentModifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is modifyPhoneVm.code, 1 is modifyPhoneVm.phone.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.qualevik.shop.app.widget.BaseTitleBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Resets the tags on the two edit texts and the root, so none of them keeps a tag after
        // mapping.
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x8, so the first pass reads both fields and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in both read masks (0xd and 0xe) and in the watcher check, so a
                // full invalidation refreshes everything.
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
        // 4 is the same id that setModifyPhoneVm passes to notifyPropertyChanged, and any other id
        // returns false.
        if (4 == variableId) {
            setModifyPhoneVm((com.qualevik.shop.viewmodel.ModifyPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModifyPhoneVm(@Nullable com.qualevik.shop.viewmodel.ModifyPhoneViewModel ModifyPhoneVm) {
        this.mModifyPhoneVm = ModifyPhoneVm;
        synchronized(this) {
            // 0x4 is part of both masks, so swapping the view model re-reads both code and phone
            // on the next pass.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners that variable 4 changed, then the rebind request schedules the
        // view update.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (field id 0) on slot 0 or 1 count. For example, slot 1 sets
        // 0x2, which matches mask 0xe, so only the phone text is refreshed.
        if ((localFieldId == 0 || localFieldId == 1) && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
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
            mDirtyFlags = 0;
        }
        me.hgj.jetpackmvvm.callback.databind.StringObservableField code = null;
        java.lang.String codeGet = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField phone = null;
        java.lang.String phoneGet = null;
        // Reads the variable once, so a single pass works with one view model even if the setter
        // runs meanwhile.
        com.qualevik.shop.viewmodel.ModifyPhoneViewModel modifyPhoneVm = mModifyPhoneVm;

        // 0xd is 0x1 | 0x4 | 0x8: a code change, a new view model or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
                if (modifyPhoneVm != null) {
                    // read modifyPhoneVm.code
                    code = modifyPhoneVm.getCode();
                }
                // Runs even when code is null, so slot 0 always tracks the current view model's
                // code field and later raises 0x1 through onFieldChange.
                updateRegistration(0, code);
                if (code != null) {
                    codeGet = code.get();
                }
        }
        // 0xe is 0x2 | 0x4 | 0x8: a phone change, a new view model or a full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
                if (modifyPhoneVm != null) {
                    // read modifyPhoneVm.phone
                    phone = modifyPhoneVm.getPhone();
                }
                // Points slot 1 at the current phone field, which is what later raises 0x2.
                updateRegistration(1, phone);
                if (phone != null) {
                    phoneGet = phone.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // With no view model or a null field, phoneGet stays null and that null is passed to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phoneGet);
        }
        // The watchers are installed only on 0x8, not when the view model changes, because the
        // listeners read mModifyPhoneVm each time they fire.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the same mask as the read above, so codeGet is always fresh when it is written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, codeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): modifyPhoneVm.code
        flag 1 (0x2L): modifyPhoneVm.phone
        flag 2 (0x4L): modifyPhoneVm
        flag 3 (0x8L): null
    flag mapping end*/
}

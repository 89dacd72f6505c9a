/*
 * Keeps the phone and SMS-code inputs in two-way sync with a BindPhoneViewModel. In the forward
 * direction, setBindPhoneVm or a change in either StringObservableField sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears the flags, re-reads only the
 * fields whose masks are hit, re-registers observers in slots 0 and 1, and pushes the text into
 * editTextPhone and etCode. In the reverse direction, phoneListener and smsCodeListener are
 * attached as text watchers on a full invalidate and copy edited text back into the model.
 */
package com.qualevik.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;

public class FragmentBindPhoneBindingImpl extends FragmentBindPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views with ids and no expressions are listed, starting at slot 3. Slots 1 and 2
        // hold the two EditTexts, which mapBindings finds by their binding tags instead.
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.input_phone, 4);
        sViewsWithIds.put(R.id.fm_clear, 5);
        sViewsWithIds.put(R.id.lin_code, 6);
        sViewsWithIds.put(R.id.tv_send, 7);
        sViewsWithIds.put(R.id.tv_bind, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneListener = new androidx.databinding.InverseBindingListener() {
        // Runs when editTextPhone's text changes once the watcher is attached on a 0x8 pass. It
        // reads mBindPhoneVm at call time, so replacing the model sends later edits to the new
        // one.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextPhone);
            // viewModel.phone
            me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelPhone = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phone != null
            boolean viewModelPhoneJavaLangObjectNull = false;
            // viewModel
            com.qualevik.shop.viewmodel.BindPhoneViewModel viewModel = mBindPhoneVm;



            // A null model or a null field drops the edit without throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhone = viewModel.getPhone();

                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {




                    // Setting the field notifies observers, which sets bit 0x2 and brings the same
                    // text back through executeBindings. The setText adapter skips text that has
                    // not changed, so the cursor is not reset.
                    viewModelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener smsCodeListener = new androidx.databinding.InverseBindingListener() {
        // Same path as phoneListener, but for etCode and the field returned by getCode(), which
        // the binding tracks in slot 0.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.smsCode
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // viewModel.smsCode
            me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelSmsCode = null;
            // viewModel.smsCode != null
            boolean viewModelSmsCodeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.qualevik.shop.viewmodel.BindPhoneViewModel viewModel = mBindPhoneVm;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSmsCode = viewModel.getCode();

                viewModelSmsCodeJavaLangObjectNull = (viewModelSmsCode) != (null);
                if (viewModelSmsCodeJavaLangObjectNull) {




                    // Triggers smsCodeChanged through the slot-0 registration, which sets bit 0x1.
                    viewModelSmsCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the two EditTexts at 1 and 2, and the six id-marked views at
        // 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observer slots, 0 for smsCode and 1 for phone, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.qualevik.shop.app.widget.BaseTitleBar) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find the two EditTexts.
        this.editTextPhone.setTag(null);
        this.etCode.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x8, so the first executeBindings fills both fields and attaches
        // both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces a full refresh because every mask tested in executeBindings
                // (0xf, 0xd, 0xe and 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any of the four bits still waits for executeBindings.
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
        // Id 1 is also the id setBindPhoneVm announces with notifyPropertyChanged. Any other id
        // stores nothing and returns false, and a non-null object of another type fails the cast.
        if (1 == variableId) {
            setBindPhoneVm((com.qualevik.shop.viewmodel.BindPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindPhoneVm(@Nullable com.qualevik.shop.viewmodel.BindPhoneViewModel BindPhoneVm) {
        // Assigned before the flag is set so the next executeBindings reads the new model.
        this.mBindPhoneVm = BindPhoneVm;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so both fields are re-read from the new model and
            // re-registered, which replaces the observers on the old model's fields.
            mDirtyFlags |= 0x4L;
        }
        // Announces property 1 to callbacks registered on this binding before the pass is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return smsCodeChanged((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 1 :
                return phoneChanged((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean smsCodeChanged(me.hgj.jetpackmvvm.callback.databind.StringObservableField SmsCode, int fieldId) {
        // fieldId 0 means the whole observable changed, as ObservableField.set reports it. Any
        // other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean phoneChanged(me.hgj.jetpackmvvm.callback.databind.StringObservableField Phone, int fieldId) {
        // Same rule as smsCodeChanged, but marks 0x2 so only the phone side is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and reset happen under the lock. Bits that listeners set during this pass
            // land in the cleared field and cause another pass.
            mDirtyFlags = 0;
        }
        me.hgj.jetpackmvvm.callback.databind.StringObservableField smsCode = null;
        java.lang.String smsCodeGet = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField phone = null;
        java.lang.String phoneGet = null;
        com.qualevik.shop.viewmodel.BindPhoneViewModel bindPhoneVm = mBindPhoneVm;

        // 0xf is the union of all four bits; when none of them is set, no field is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8, so the SMS code is re-read when its field changed, the model
            // was replaced, or everything was invalidated. Example: a phone edit sets only 0x2,
            // 0x2 & 0xd is 0, and etCode is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (bindPhoneVm != null) {
                        // read viewModel.smsCode
                        smsCode = bindPhoneVm.getCode();
                    }
                    // Runs even when smsCode is null, so having no model, or a model without the
                    // field, drops the old slot-0 observer.
                    updateRegistration(0, smsCode);


                    if (smsCode != null) {
                        // read viewModel.smsCode.get()
                        smsCodeGet = smsCode.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the phone counterpart of 0xd.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (bindPhoneVm != null) {
                        // read viewModel.phone
                        phone = bindPhoneVm.getPhone();
                    }
                    // Slot 1 now tracks the current phone field; a null here unregisters the
                    // previous one.
                    updateRegistration(1, phone);


                    if (phone != null) {
                        // read viewModel.phone.get()
                        phoneGet = phone.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // phoneGet stays null when the model or the field is null, and the view is then given
            // null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPhone, phoneGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Watchers are attached only on a 0x8 pass. The listener objects read mBindPhoneVm
            // when they run, so later model swaps need no re-attachment.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, smsCodeListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // This comes after the watcher step, so on a 0x8 pass etCode's text is set after its
            // watcher is attached and smsCodeListener sees it. editTextPhone's text is set before
            // its watcher is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, smsCodeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindPhoneVm.smsCode
        flag 1 (0x2L): bindPhoneVm.phone
        flag 2 (0x4L): bindPhoneVm
        flag 3 (0x8L): null
    flag mapping end*/
}

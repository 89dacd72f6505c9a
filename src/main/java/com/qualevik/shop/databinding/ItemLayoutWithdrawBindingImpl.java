/*
 * Fills the withdrawal row from a WithdrawRecord: the order number and creation time as given, the
 * amount with a plus sign in front, and the type after a prefix from the string resource
 * withdraw_type. setWithdrawRecord, and setVariable with id 7, set dirty bit 0x1 and request a
 * rebind. invalidateAll sets 0x2. executeBindings takes and clears the mask under the object lock,
 * reads four getters, builds the two composed texts and writes all four views. No observable
 * fields are watched, so only these two paths mark the row dirty.
 */
package com.qualevik.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qualevik.shop.R;
import com.qualevik.shop.data.model.bean.WithdrawRecord;

public class ItemLayoutWithdrawBindingImpl extends ItemLayoutWithdrawBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Every view is found through its binding expression, so no id map is needed.
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemLayoutWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root ConstraintLayout, 1 the order number, 2 the type, 3 the time and 4
    // the money view. That is why the super call reads them in the order 1, 3, 4, 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemLayoutWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags that marked each view for lookup once it has been found.
    this.mboundView0.setTag(null);
    this.orderNumView.setTag(null);
    this.timeView.setTag(null);
    this.withdrawMoneyView.setTag(null);
    this.withdrawTypeView.setTag(null);
    setRootTag(root);
    // Starts fully dirty, so the first pass writes all four texts even before a record is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2; executeBindings treats 0x1 and 0x2 the same.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Nonzero means a requested rebind has not yet run executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the id this class reports through notifyPropertyChanged; other ids return false.
    if (7 == variableId) {
      setWithdrawRecord((com.qualevik.shop.data.model.bean.WithdrawRecord) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWithdrawRecord(@Nullable WithdrawRecord WithdrawRecord) {
    // The field is written first, so the pass that requestRebind schedules reads the new record.
    this.mWithdrawRecord = WithdrawRecord;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and zeroing the mask under one lock means a setter call during the pass sets new
        // bits and gets its own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String withdrawRecordType = null;
    java.lang.String withdrawRecordCreate_time = null;
    java.lang.String withdrawRecordFigure = null;
    java.lang.String withdrawRecordOrdersn = null;
    com.qualevik.shop.data.model.bean.WithdrawRecord withdrawRecord = mWithdrawRecord;
    java.lang.String withdrawRecordFigureJavaLangStringWithdrawRecordFigure = null;
    java.lang.String withdrawTypeAndroidStringWithdrawTypeWithdrawRecordType = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null record leaves all four strings null.
        if (withdrawRecord != null) {
            // read withdrawRecord.type
            withdrawRecordType = withdrawRecord.getType();
            // read withdrawRecord.create_time
            withdrawRecordCreate_time = withdrawRecord.getCreate_time();
            // read withdrawRecord.figure
            withdrawRecordFigure = withdrawRecord.getFigure();
            // read withdrawRecord.ordersn
            withdrawRecordOrdersn = withdrawRecord.getOrdersn();
        }


        // read @string/withdraw_type + (withdrawRecord.type)
        withdrawTypeAndroidStringWithdrawTypeWithdrawRecordType = withdrawTypeView.getResources().getString(R.string.withdraw_type)
        + (withdrawRecordType);


        // read ("+") + (withdrawRecord.figure)
        withdrawRecordFigureJavaLangStringWithdrawRecordFigure = ("+") + (withdrawRecordFigure);
    }
    // For example, after setWithdrawRecord the mask is 0x1, and 0x1 & 0x3 = 1, so all four views
    // are rewritten together.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.orderNumView, withdrawRecordOrdersn);
        TextViewBindingAdapter.setText(this.timeView, withdrawRecordCreate_time);
        TextViewBindingAdapter.setText(this.withdrawMoneyView, withdrawRecordFigureJavaLangStringWithdrawRecordFigure);
        TextViewBindingAdapter.setText(this.withdrawTypeView, withdrawTypeAndroidStringWithdrawTypeWithdrawRecordType);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): withdrawRecord
      flag 1 (0x2L): null
    flag mapping end*/
}

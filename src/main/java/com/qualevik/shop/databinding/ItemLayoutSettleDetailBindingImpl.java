/*
 * Fills the settle-detail row from an EarnDetail: the amount with a plus sign in front, the order
 * number and the time. Calling setEarnDetail, or setVariable with id 3, sets dirty bit 0x1 and
 * requests a rebind. invalidateAll sets 0x2. executeBindings takes and clears the bits under the
 * object lock, reads the three getters, builds the amount text and writes all three views.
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

import com.qualevik.shop.data.model.bean.EarnDetail;

public class ItemLayoutSettleDetailBindingImpl extends ItemLayoutSettleDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // All four views carry binding expressions and are found through them, so no id map is needed.
    sViewsWithIds = null;
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemLayoutSettleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root ConstraintLayout, 1 the order number, 2 the time and 3 the money
    // view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemLayoutSettleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Once the views are found, the tags that marked them for lookup are cleared.
    this.earnMoneyView.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.orderNumView.setTag(null);
    this.timeView.setTag(null);
    setRootTag(root);
    // Starts fully dirty, so the first pass writes the texts before any detail is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x2, which executeBindings handles the same way as 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero mask means a rebind was requested that executeBindings has not yet consumed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 3 matches the id that setEarnDetail reports. Other ids return false, leaving the variable
    // unhandled.
    if (3 == variableId) {
      setEarnDetail((com.qualevik.shop.data.model.bean.EarnDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEarnDetail(@Nullable EarnDetail EarnDetail) {
    // The value is stored before the bit is set, so the scheduled pass sees it. Property listeners
    // hear of the change before the rebind is requested.
    this.mEarnDetail = EarnDetail;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields to watch, so this never marks anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Swapping the mask out inside the lock lets a concurrent setter set new bits for a later
        // pass instead of losing them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String earnDetailEarnMoney = null;
    java.lang.String earnDetailOrderNum = null;
    com.qualevik.shop.data.model.bean.EarnDetail earnDetail = mEarnDetail;
    java.lang.String earnDetailTime = null;
    java.lang.String earnDetailEarnMoneyJavaLangStringEarnDetailEarnMoney = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // When earnDetail is null, all three strings stay null.
        if (earnDetail != null) {
            // read earnDetail.earnMoney
            earnDetailEarnMoney = earnDetail.getEarnMoney();
            // read earnDetail.order_num
            earnDetailOrderNum = earnDetail.getOrder_num();
            // read earnDetail.time
            earnDetailTime = earnDetail.getTime();
        }


        // read ("+") + (earnDetail.earnMoney)
        earnDetailEarnMoneyJavaLangStringEarnDetailEarnMoney = ("+") + (earnDetailEarnMoney);
    }
    // Bit 0x1 or 0x2 triggers the write: for example 0x1 & 0x3 = 1.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.earnMoneyView, earnDetailEarnMoneyJavaLangStringEarnDetailEarnMoney);
        TextViewBindingAdapter.setText(this.orderNumView, earnDetailOrderNum);
        TextViewBindingAdapter.setText(this.timeView, earnDetailTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): earnDetail
      flag 1 (0x2L): null
    flag mapping end*/
}

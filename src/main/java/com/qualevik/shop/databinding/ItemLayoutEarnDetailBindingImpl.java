/*
 * Fills the earn-detail row from a BalanceDetails. It locates the row views, records changed
 * inputs as bits in mDirtyFlags, and on each binding pass copies the order number and creation
 * time into their text views. Setting the variable, either directly or by id through setVariable,
 * sets bit 0x1. invalidateAll sets bit 0x2. Both then request a rebind, and executeBindings takes
 * and clears the bits under the object lock before writing the texts.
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
import com.qualevik.shop.data.model.bean.BalanceDetails;

public class ItemLayoutEarnDetailBindingImpl extends ItemLayoutEarnDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views that have an id but no binding expression are found through this map; the earn_money
    // view lands in slot 3, which the constructor passes as the money view.
    sViewsWithIds.put(R.id.earn_money, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemLayoutEarnDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills 4 slots: 0 is the root ConstraintLayout, 1 and 2 are
    // the order number and time views, and 3 comes from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemLayoutEarnDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.orderNumView.setTag(null);
    this.timeView.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view returns this
    // instance.
    setRootTag(root);
    // Marks everything dirty, so the first binding pass writes the texts even if no variable is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits with 0x2; nothing is lost, because
        // executeBindings treats bits 0x1 and 0x2 alike.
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
    // Id 2 is the one this class reports through notifyPropertyChanged. Any other id returns
    // false, so the caller learns the variable was not handled.
    if (2 == variableId) {
      setBalanceDetails((com.qualevik.shop.data.model.bean.BalanceDetails) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBalanceDetails(@Nullable BalanceDetails BalanceDetails) {
    // The field is written before the dirty bit, so the pass that requestRebind schedules reads
    // the new value.
    this.mBalanceDetails = BalanceDetails;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing the mask inside one lock means a setter call during the pass sets
        // fresh bits and leads to another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String balanceDetailsCreate_time = null;
    com.qualevik.shop.data.model.bean.BalanceDetails balanceDetails = mBalanceDetails;
    java.lang.String balanceDetailsOrder_sn = null;

    // After a set, 0x1 & 0x3 = 1; after invalidateAll, 0x2 & 0x3 = 2. Both are nonzero, so either
    // one refreshes the texts.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null BalanceDetails both strings stay null, and the text views are given null
        // text.
        if (balanceDetails != null) {
            // read balanceDetails.create_time
            balanceDetailsCreate_time = balanceDetails.getCreate_time();
            // read balanceDetails.order_sn
            balanceDetailsOrder_sn = balanceDetails.getOrder_sn();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.orderNumView, balanceDetailsOrder_sn);
        TextViewBindingAdapter.setText(this.timeView, balanceDetailsCreate_time);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): balanceDetails
      flag 1 (0x2L): null
    flag mapping end*/
}

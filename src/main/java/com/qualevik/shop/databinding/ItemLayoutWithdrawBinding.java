/*
 * Abstract binding for the row layout item_layout_withdraw, which shows one WithdrawRecord. It
 * keeps final handles to the row's four TextViews and the bound record, and leaves the setter to a
 * subclass that records the change and requests a rebind. An instance comes from the inflate
 * overloads, which build the row from the layout, or from bind, which wraps a view already
 * inflated from it.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.data.model.bean.WithdrawRecord;

/**
 * 提现子项布局
 */
public abstract class ItemLayoutWithdrawBinding extends ViewDataBinding {
  /**
   * These four handles are fixed in the constructor and never reassigned.
   */
  @NonNull
  public final TextView orderNumView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView withdrawMoneyView;

  @NonNull
  public final TextView withdrawTypeView;

  /**
   * Null until setWithdrawRecord runs; the getter returns it as stored.
   */
  @Bindable
  protected WithdrawRecord mWithdrawRecord;

  /**
   * The view order is order number, time, money, type; the subclass must pass its looked-up views
   * in exactly this order.
   */
  protected ItemLayoutWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvOrderNum, TextView tvTime, TextView withdrawMoney, TextView withdrawType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderNumView = tvOrderNum;
    this.timeView = tvTime;
    this.withdrawMoneyView = withdrawMoney;
    this.withdrawTypeView = withdrawType;
  }

  /**
   * A null record is accepted.
   */
  public abstract void setWithdrawRecord(@Nullable WithdrawRecord withdrawRecord);

  @Nullable
  public WithdrawRecord getWithdrawRecord() {
    return mWithdrawRecord;
  }

  @NonNull
  public static ItemLayoutWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and passes root and attachToRoot on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutWithdrawBinding>inflateInternal(inflater, R.layout.item_layout_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutWithdrawBinding>inflateInternal(inflater, R.layout.item_layout_withdraw, null, false, component);
  }

  public static ItemLayoutWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by item_layout_withdraw's id, so the view must have been inflated from
    // that layout.
    return (ItemLayoutWithdrawBinding)bind(component, view, R.layout.item_layout_withdraw);
  }
}

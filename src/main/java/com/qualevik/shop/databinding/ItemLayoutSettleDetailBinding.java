/*
 * Abstract binding for the row layout item_layout_settle_detail, which shows one EarnDetail entry.
 * It holds final handles to the row's three TextViews and the bound EarnDetail, and leaves the
 * setter to a subclass that schedules the rebind. An instance comes from the inflate overloads,
 * which create the row from the layout, or from bind, which wraps a view already inflated from
 * that layout.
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
import com.qualevik.shop.data.model.bean.EarnDetail;

/**
 * 收入明细的子项
 */
public abstract class ItemLayoutSettleDetailBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so these handles never change after the binding is built.
   */
  @NonNull
  public final TextView earnMoneyView;

  @NonNull
  public final TextView orderNumView;

  @NonNull
  public final TextView timeView;

  /**
   * Null until setEarnDetail runs; getEarnDetail returns it as stored.
   */
  @Bindable
  protected EarnDetail mEarnDetail;

  /**
   * The views are passed in the order money, order number, time, and each is stored under its
   * public field name.
   */
  protected ItemLayoutSettleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView earnMoney, TextView tvOrderNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earnMoneyView = earnMoney;
    this.orderNumView = tvOrderNum;
    this.timeView = tvTime;
  }

  /**
   * A null EarnDetail is accepted.
   */
  public abstract void setEarnDetail(@Nullable EarnDetail earnDetail);

  @Nullable
  public EarnDetail getEarnDetail() {
    return mEarnDetail;
  }

  @NonNull
  public static ItemLayoutSettleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; root and attachToRoot go to inflation
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutSettleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutSettleDetailBinding>inflateInternal(inflater, R.layout.item_layout_settle_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutSettleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutSettleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutSettleDetailBinding>inflateInternal(inflater, R.layout.item_layout_settle_detail, null, false, component);
  }

  public static ItemLayoutSettleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutSettleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout's id, so the view must come from
    // item_layout_settle_detail.
    return (ItemLayoutSettleDetailBinding)bind(component, view, R.layout.item_layout_settle_detail);
  }
}

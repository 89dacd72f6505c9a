/*
 * Abstract binding for the row layout item_layout_earn_detail, which shows one BalanceDetails
 * entry. It holds final handles to the row's three TextViews and the bound BalanceDetails. A
 * subclass supplies the setter, which records the change and asks for a rebind. Callers get an
 * instance from the inflate overloads, which build the row from the layout resource, or from bind,
 * which wraps a view already inflated from it.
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
import com.qualevik.shop.data.model.bean.BalanceDetails;

/**
 * 余额明细的子项
 */
public abstract class ItemLayoutEarnDetailBinding extends ViewDataBinding {
  /**
   * The view handles are set once in the constructor from views the subclass has already located,
   * so a binding keeps the same row views for its whole life.
   */
  @NonNull
  public final TextView earnMoneyView;

  @NonNull
  public final TextView orderNumView;

  @NonNull
  public final TextView timeView;

  /**
   * Null until the setter runs; getBalanceDetails returns it unchanged.
   */
  @Bindable
  protected BalanceDetails mBalanceDetails;

  /**
   * The views arrive in the order money, order number, time. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected ItemLayoutEarnDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView earnMoney, TextView tvOrderNum, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earnMoneyView = earnMoney;
    this.orderNumView = tvOrderNum;
    this.timeView = tvTime;
  }

  public abstract void setBalanceDetails(@Nullable BalanceDetails balanceDetails);

  @Nullable
  public BalanceDetails getBalanceDetails() {
    return mBalanceDetails;
  }

  @NonNull
  public static ItemLayoutEarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument pass DataBindingUtil's default component on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutEarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutEarnDetailBinding>inflateInternal(inflater, R.layout.item_layout_earn_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutEarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLayoutEarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLayoutEarnDetailBinding>inflateInternal(inflater, R.layout.item_layout_earn_detail, null, false, component);
  }

  public static ItemLayoutEarnDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayoutEarnDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by this layout's id, so the view must come from
    // item_layout_earn_detail for the cast to hold.
    return (ItemLayoutEarnDetailBinding)bind(component, view, R.layout.item_layout_earn_detail);
  }
}

/*
 * Holds eleven views of the balance layout as final fields: the balance texts, eye icon,
 * containers, refresh layout, details list, title bar and withdraw text. There are no static
 * inflate or bind methods here, so an instance only comes from a subclass calling the protected
 * constructor with views it has already located.
 */
package com.qualevik.shop.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.shop.app.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed handles for the views of fragment_balance, in the order FragmentBalanceBindingImpl casts
 * them.
 */
public abstract class FragmentBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final View horDivider;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final LinearLayout linBalance;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlDetail;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * A subclass must pass the views in this parameter order, which is alphabetical by field name.
   * Each view is stored as given, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, View horDivider, ImageView ivEye, LinearLayout linBalance,
      SmartRefreshLayout refreshLayout, RelativeLayout rlDetail, RelativeLayout rlTop,
      RecyclerView rvDetails, BaseTitleBar titleBar, TextView tvBalance, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.horDivider = horDivider;
    this.ivEye = ivEye;
    this.linBalance = linBalance;
    this.refreshLayout = refreshLayout;
    this.rlDetail = rlDetail;
    this.rlTop = rlTop;
    this.rvDetails = rvDetails;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvWithdraw = tvWithdraw;
  }
}

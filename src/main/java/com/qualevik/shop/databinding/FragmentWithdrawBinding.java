/*
 * Exposes the withdraw form of the fragment_withdraw layout: an amount field, balance and
 * card-management texts, a note icon, and a radio group with three radio buttons. It also carries
 * one bindable WithdrawViewModel variable. Callers first create or wrap the layout through the
 * static factories, then assign the view model with setWithdrawVm, which the concrete subclass
 * implements. getWithdrawVm reads the same field back. Unlike the other views, rootParent is the
 * layout root itself rather than a child.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.qualevik.shop.viewmodel.WithdrawViewModel;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbUnion;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgpWithdraw;

  @NonNull
  public final RelativeLayout rlCardManage;

  @NonNull
  public final LinearLayout rootParent;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCardManage;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Holds whatever setWithdrawVm last stored, and is null before the first call or after a null is
   * passed.
   */
  @Bindable
  protected WithdrawViewModel mWithdrawVm;

  /**
   * The twelve views arrive already looked up by the subclass, which matches array slots to these
   * parameters by position. Reordering the parameters here means reordering the casts there too.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMoney, ImageView ivNote, RadioButton rbAlipay, RadioButton rbUnion,
      RadioButton rbWechat, RadioGroup rgpWithdraw, RelativeLayout rlCardManage,
      LinearLayout rootParent, BaseTitleBar titleBar, TextView tvBalance, TextView tvCardManage,
      TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMoney = etMoney;
    this.ivNote = ivNote;
    this.rbAlipay = rbAlipay;
    this.rbUnion = rbUnion;
    this.rbWechat = rbWechat;
    this.rgpWithdraw = rgpWithdraw;
    this.rlCardManage = rlCardManage;
    this.rootParent = rootParent;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvCardManage = tvCardManage;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * The subclass implements this, and setVariable also routes to it when given the matching
   * variable id.
   */
  public abstract void setWithdrawVm(@Nullable WithdrawViewModel withdrawVm);

  @Nullable
  public WithdrawViewModel getWithdrawVm() {
    // Returns the field as it is, with no copy and no check, so it may be null.
    return mWithdrawVm;
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_withdraw and returns the concrete binding built for it,
    // with its view fields already set.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller receives a detached root and must add it to
    // a view hierarchy.
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  public static FragmentWithdrawBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bindView(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_withdraw layout, because the result of bind is cast
    // to this type.
    return (FragmentWithdrawBinding)bind(component, view, R.layout.fragment_withdraw);
  }
}

/*
 * Declares the typed view handles for the bank card screen and the static ways to obtain them.
 * Every inflate variant ends in ViewDataBinding.inflateInternal with R.layout.fragment_bankcard,
 * and bindView ends in bind with the same layout id. The instance returned is whichever concrete
 * subclass the data binding mapper pairs with that layout, and that subclass's constructor
 * supplies the four views.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBankcardBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvAddCard;

  /**
   * The views arrive already resolved by the subclass. _localFieldCount sets how many observable
   * objects the binding can track and is passed on unchanged.
   */
  protected FragmentBankcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvCard, BaseTitleBar titleBar,
      TextView tvAddCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvCard = rvCard;
    this.titleBar = titleBar;
    this.tvAddCard = tvAddCard;
  }

  @NonNull
  public static FragmentBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot follows LayoutInflater: the result is added
    // to root only when it is true.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankcardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBankcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bankcard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankcardBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return (FragmentBankcardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bankcard, null, false, component);
  }

  public static FragmentBankcardBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankcardBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from fragment_bankcard; the cast relies on the mapper
    // returning this layout's binding type.
    return (FragmentBankcardBinding)bind(component, view, R.layout.fragment_bankcard);
  }
}

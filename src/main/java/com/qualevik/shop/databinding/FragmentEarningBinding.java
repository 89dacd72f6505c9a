/*
 * Exposes the earnings layout's refresh layout and list as final fields, along with the static
 * factories. Inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_earning. Bind overloads end in ViewDataBinding.bind with the same layout, and
 * DataBindingUtil's default component is substituted when the caller gives none. A concrete
 * subclass passes both views to the protected constructor.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qualevik.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_earning.
 */
public abstract class FragmentEarningBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEarn;

  /**
   * The two views are stored as passed, and _localFieldCount is forwarded to ViewDataBinding.
   */
  protected FragmentEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvEarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvEarn = rvEarn;
  }

  @NonNull
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplying the default component here lets all inflate paths meet in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to fragment_earning, and the type argument avoids an explicit
    // cast.
    return ViewDataBinding.<FragmentEarningBinding>inflateInternal(inflater, R.layout.fragment_earning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the tree is returned detached and its root layout parameters
    // are dropped.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this view is a FragmentEarningBinding.
    return (FragmentEarningBinding)bind(component, view, R.layout.fragment_earning);
  }
}

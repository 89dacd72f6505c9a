/*
 * Typed access to the fragment_offline_order layout: a SmartRefreshLayout and the RecyclerView of
 * orders. The static inflate and bind overloads resolve to inflateInternal or bind with the
 * fragment_offline_order id, filling in the default component when none is given. The concrete
 * subclass fills both final fields through the protected constructor.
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
 * Binding for R.layout.fragment_offline_order.
 */
public abstract class FragmentOfflineOrderBinding extends ViewDataBinding {
  /**
   * Taken from the view with id refreshLayout, which is written in camel case like the same view
   * in fragment_my_invite.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Taken from the view with id rv_order. Adapters and layout managers are left to the caller.
   */
  @NonNull
  public final RecyclerView rvOrder;

  protected FragmentOfflineOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvOrder) {
    // The parent receives the root and the local-field count before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvOrder = rvOrder;
  }

  @NonNull
  public static FragmentOfflineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only adds the default component, so the caller's parent and attach flag pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfflineOrderBinding>inflateInternal(inflater, R.layout.fragment_offline_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the four-argument form with a null parent and attachToRoot false, returning a detached
    // root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOfflineOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_offline_order.
    return (FragmentOfflineOrderBinding)bind(component, view, R.layout.fragment_offline_order);
  }
}

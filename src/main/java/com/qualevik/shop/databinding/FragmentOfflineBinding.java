/*
 * Typed access to the fragment_offline layout: a SlidingTabLayout, a BaseTitleBar and a ViewPager.
 * Every static entry point resolves to inflateInternal or bind with the fragment_offline id, using
 * the default component when the caller gives none. The concrete subclass passes the three views
 * to the protected constructor in the declared order.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;

/**
 * Binding for R.layout.fragment_offline.
 */
public abstract class FragmentOfflineBinding extends ViewDataBinding {
  /**
   * Taken from the view with id tab_order. This is a SlidingTabLayout, not a material TabLayout.
   */
  @NonNull
  public final SlidingTabLayout tabOrder;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Taken from the view with id vp_order. Any pairing with tabOrder is left to callers, since this
   * binding does not link them.
   */
  @NonNull
  public final ViewPager vpOrder;

  protected FragmentOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabOrder, BaseTitleBar titleBar, ViewPager vpOrder) {
    // The parent must be set up before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOrder = tabOrder;
    this.titleBar = titleBar;
    this.vpOrder = vpOrder;
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfflineBinding>inflateInternal(inflater, R.layout.fragment_offline, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false straight to the four-argument form, so the root
    // comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_offline.
    return (FragmentOfflineBinding)bind(component, view, R.layout.fragment_offline);
  }
}

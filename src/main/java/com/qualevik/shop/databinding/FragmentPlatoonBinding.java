/*
 * Holds non-null handles to the tab strip, title bar and view pager of the fragment_platoon
 * layout, and the static ways to obtain a binding for it. inflate builds a new view tree through
 * inflateInternal with R.layout.fragment_platoon, while bind wraps a view already inflated from
 * that layout. The overloads without a component fill in DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_platoon.
 */
public abstract class FragmentPlatoonBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout platoonTabs;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ViewPager vpPlatoon;

  protected FragmentPlatoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout platoonTabs, BaseTitleBar titleBar, ViewPager vpPlatoon) {
    // The views arrive already cast by the subclass, which passes 0 observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.platoonTabs = platoonTabs;
    this.titleBar = titleBar;
    this.vpPlatoon = vpPlatoon;
  }

  @NonNull
  public static FragmentPlatoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlatoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentPlatoonBinding>inflateInternal(inflater, R.layout.fragment_platoon, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlatoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlatoonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root unattached, for the caller to
    // add.
    return ViewDataBinding.<FragmentPlatoonBinding>inflateInternal(inflater, R.layout.fragment_platoon, null, false, component);
  }

  public static FragmentPlatoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlatoonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_platoon.
    return (FragmentPlatoonBinding)bind(component, view, R.layout.fragment_platoon);
  }
}

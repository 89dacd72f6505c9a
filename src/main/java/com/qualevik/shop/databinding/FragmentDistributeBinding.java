/*
 * Exposes the distribution layout's sliding tab strip, title bar and view pager as final fields
 * and offers the static factories. All inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.fragment_distribute. Both bind overloads reach ViewDataBinding.bind with the same
 * layout, and DataBindingUtil's default component is used when none is passed. A concrete subclass
 * supplies the three views through the protected constructor.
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
 * Binding for R.layout.fragment_distribute.
 */
public abstract class FragmentDistributeBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabEarn;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final ViewPager vpEarn;

  /**
   * The tab strip, title bar and pager are stored as given, and the field count goes unchanged to
   * ViewDataBinding.
   */
  protected FragmentDistributeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabEarn, BaseTitleBar titleBar, ViewPager vpEarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabEarn = tabEarn;
    this.titleBar = titleBar;
    this.vpEarn = vpEarn;
  }

  @NonNull
  public static FragmentDistributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This forwards to the four-argument overload with the default component, keeping the caller's
    // parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDistributeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDistributeBinding>inflateInternal(inflater, R.layout.fragment_distribute, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDistributeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach return the view tree unattached, without the root's layout
    // parameters.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDistributeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDistributeBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast, so the view must belong to fragment_distribute.
    return (FragmentDistributeBinding)bind(component, view, R.layout.fragment_distribute);
  }
}

/*
 * Declares the typed view references for fragment_home and the two ways to get them: inflating the
 * layout or binding a view that already exists. The six final fields are set once by the
 * constructor from the slots of the implementation. Every static entry point ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_home, and uses
 * DataBindingUtil's default component unless one is passed in.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.AutoScrollRecyclerView;

/**
 * Binding for R.layout.fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView feedTime;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Typed as the app's AutoScrollRecyclerView, so the cast in FragmentHomeBindingImpl succeeds
   * only if the rv_feed view in the layout is of that class.
   */
  @NonNull
  public final AutoScrollRecyclerView rvFeed;

  /**
   * _localFieldCount is the number of observables the subclass watches. FragmentHomeBindingImpl
   * passes 0 because it binds no expressions.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedTime, ImageView ivMsg, ImageView ivScan, SmartRefreshLayout refreshLayout,
      RelativeLayout rlTop, AutoScrollRecyclerView rvFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedTime = feedTime;
    this.ivMsg = ivMsg;
    this.ivScan = ivScan;
    this.refreshLayout = refreshLayout;
    this.rlTop = rlTop;
    this.rvFeed = rvFeed;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the single-argument one differ only in the parent and attach flag. Both
    // reach inflateInternal with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the parent is null and attachToRoot is false, so the caller adds the
    // returned root to its own container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home, whose id is passed with it. Any
    // other layout fails here.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

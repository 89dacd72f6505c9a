/*
 * Gives typed access to the fragment_my_invite layout: a refresh container, an invite list, a tab
 * strip, a title bar and two text views. The static entry points resolve to
 * ViewDataBinding.inflateInternal or bind with the fragment_my_invite id, and the concrete
 * subclass fills the six final fields through the protected constructor. The constructor's
 * argument order must match the order in which the subclass reads the mapped view slots.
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

import com.google.android.material.tabs.TabLayout;
import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.fragment_my_invite.
 */
public abstract class FragmentMyInviteBinding extends ViewDataBinding {
  /**
   * Taken from the view with id refreshLayout. That id is written in camel case, unlike the
   * snake_case ids of the other views in this layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvInvite;

  @NonNull
  public final TabLayout tabInvite;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Each TextView field is a direct reference, so callers set its text themselves, because no
   * binding expression updates it.
   */
  @NonNull
  public final TextView totalInvite;

  @NonNull
  public final TextView tvInviteMe;

  protected FragmentMyInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvInvite, TabLayout tabInvite, BaseTitleBar titleBar, TextView totalInvite, TextView tvInviteMe) {
    // The parent takes the root and the local-field count before the six view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvInvite = rvInvite;
    this.tabInvite = tabInvite;
    this.titleBar = titleBar;
    this.totalInvite = totalInvite;
    this.tvInviteMe = tvInviteMe;
  }

  @NonNull
  public static FragmentMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so this is the same as calling the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyInviteBinding>inflateInternal(inflater, R.layout.fragment_my_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the four-argument overload directly with a null parent and attachToRoot false, which
    // yields a detached root for the caller to attach.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_my_invite, the layout id passed alongside it.
    return (FragmentMyInviteBinding)bind(component, view, R.layout.fragment_my_invite);
  }
}

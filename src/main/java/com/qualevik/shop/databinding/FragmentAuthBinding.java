/*
 * Holds sixteen views of the identity verification layout, including the title bar, status texts,
 * name and card inputs, card images and commit controls, as final fields. Four static factories
 * obtain an instance. The two inflate methods delegate to inflateWithComponent, which calls
 * ViewDataBinding.inflateInternal with R.layout.fragment_auth and casts the result. bind delegates
 * to bindWithComponent, which calls ViewDataBinding.bind with the same layout. When no component
 * is given, DataBindingUtil's default component is supplied. A concrete subclass passes the views
 * to the protected constructor in its parameter order.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;

public abstract class FragmentAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView card;

  @NonNull
  public final EditText etIdCardNum;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final ImageView ivCardFace;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout linCommit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView passStatus;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleStatus;

  @NonNull
  public final View viewPass;

  /**
   * The parameters are listed alphabetically by field name, which is the order a subclass must
   * pass the views in. Each view is stored as given.
   */
  protected FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView card, EditText etIdCardNum, EditText etRealName, ImageView ivCardBack,
      ImageView ivCardFace, ImageView ivHead, LinearLayout linCommit, TextView name,
      TextView passStatus, BaseTitleBar titleBar, TextView tvCardNum, TextView tvCommit,
      TextView tvName, TextView tvStatus, TextView tvTitleStatus, View viewPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.etIdCardNum = etIdCardNum;
    this.etRealName = etRealName;
    this.ivCardBack = ivCardBack;
    this.ivCardFace = ivCardFace;
    this.ivHead = ivHead;
    this.linCommit = linCommit;
    this.name = name;
    this.passStatus = passStatus;
    this.titleBar = titleBar;
    this.tvCardNum = tvCardNum;
    this.tvCommit = tvCommit;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTitleStatus = tvTitleStatus;
    this.viewPass = viewPass;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This supplies the default component and keeps the caller's parent and attach choice.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the only path that honours a caller-given parent and attachToRoot; the result is
    // cast to this type.
    return (FragmentAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // This takes the two-argument inflateWithComponent path, which fixes a null parent and no
    // attach.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false attach, the tree comes back unattached and the root's layout
    // parameters are not applied.
    return (FragmentAuthBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auth, null, false, component);
  }

  public static FragmentAuthBinding bind(@NonNull View view) {
    // The default component is passed on so that bindWithComponent can look up the existing or new
    // binding for this view.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast expects ViewDataBinding.bind to return a FragmentAuthBinding for a fragment_auth
    // root.
    return (FragmentAuthBinding)bind(component, view, R.layout.fragment_auth);
  }
}

/*
 * Exposes the back and download icons, QR code image, name label and content container of the
 * fragment_receive_code layout as non-null fields. It also offers static inflate and bind entry
 * points for that layout. Unlike the sibling bindings, it has no inflate overload taking just an
 * inflater and a component; the one-argument inflate goes straight to the four-argument form.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;

/**
 * Binding for R.layout.fragment_receive_code.
 */
public abstract class FragmentReceiveCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownLoad;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout viewContent;

  protected FragmentReceiveCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivDownLoad, ImageView ivQrCode, TextView nameView, LinearLayout viewContent) {
    // The fields are final and set once; the subclass passes the views already cast.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDownLoad = ivDownLoad;
    this.ivQrCode = ivQrCode;
    this.nameView = nameView;
    this.viewContent = viewContent;
  }

  @NonNull
  public static FragmentReceiveCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceiveCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReceiveCodeBinding>inflateInternal(inflater, R.layout.fragment_receive_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceiveCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns an unattached tree that uses DataBindingUtil's
    // default component.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentReceiveCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceiveCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the lookup choose this layout's implementation; the cast assumes the view
    // came from that layout.
    return (FragmentReceiveCodeBinding)bind(component, view, R.layout.fragment_receive_code);
  }
}

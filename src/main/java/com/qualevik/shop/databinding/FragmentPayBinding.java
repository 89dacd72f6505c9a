/*
 * Typed access to the fragment_pay layout: an amount field, a store image and name, a pay button
 * text, a radio group, a root LinearLayout and a title bar, all exposed as final fields. The
 * static inflate and bind overloads resolve to ViewDataBinding.inflateInternal or bind with the
 * fragment_pay id, adding the default component when the caller gives none. A concrete subclass
 * fills the seven fields through the protected constructor in its parameter order.
 */
package com.qualevik.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;

/**
 * Binding for R.layout.fragment_pay.
 */
public abstract class FragmentPayBinding extends ViewDataBinding {
  /**
   * Taken from the view with id et_money. Reading or checking the entered amount is left to
   * callers.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivStore;

  /**
   * A TextView field, so any click handling for paying is attached by callers.
   */
  @NonNull
  public final TextView pay;

  /**
   * Which option is checked is read from this group by callers, since this binding tracks no
   * selection.
   */
  @NonNull
  public final RadioGroup payRadioGroup;

  /**
   * Exposed as a public field, unlike the root fields elsewhere, so callers can reach this
   * container directly.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView storeNameView;

  @NonNull
  public final BaseTitleBar titleBar;

  protected FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMoney, ImageView ivStore, TextView pay, RadioGroup payRadioGroup,
      LinearLayout rootLayout, TextView storeNameView, BaseTitleBar titleBar) {
    // The parent takes the root and the local-field count before the seven views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etMoney = etMoney;
    this.ivStore = ivStore;
    this.pay = pay;
    this.payRadioGroup = payRadioGroup;
    this.rootLayout = rootLayout;
    this.storeNameView = storeNameView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the caller's parent and attach flag unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container.
    return ViewDataBinding.<FragmentPayBinding>inflateInternal(inflater, R.layout.fragment_pay, null, false, component);
  }

  public static FragmentPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_pay, the layout id passed alongside it.
    return (FragmentPayBinding)bind(component, view, R.layout.fragment_pay);
  }
}

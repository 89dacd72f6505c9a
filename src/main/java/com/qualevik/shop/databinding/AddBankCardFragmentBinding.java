/*
 * Gives typed access to the views of the add_bank_card_fragment layout: a title bar, three
 * CustomInputView fields and a save text view. Every inflate variant ends in inflateInternal with
 * R.layout.add_bank_card_fragment, and each bind variant ends in bind with the same id. Each uses
 * the default binding component unless one is passed. A subclass passes the mapped views to the
 * protected constructor, which stores them in final fields.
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

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.qualevik.shop.app.widget.CustomInputView;

public abstract class AddBankCardFragmentBinding extends ViewDataBinding {

  @NonNull
  public final CustomInputView inputBank;

  @NonNull
  public final CustomInputView inputCardNum;

  @NonNull
  public final CustomInputView inputName;

  @NonNull
  public final BaseTitleBar titleBar;

  @NonNull
  public final TextView tvSave;

  /**
   * The view arguments come in alphabetical field order, and a subclass must pass them in that
   * order. Three of them share the CustomInputView type, so a swap would still compile.
   */
  protected AddBankCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomInputView inputBank, CustomInputView inputCardNum, CustomInputView inputName,
      BaseTitleBar titleBar, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBank = inputBank;
    this.inputCardNum = inputCardNum;
    this.inputName = inputName;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @NonNull
  public static AddBankCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters and, when attachToRoot is true, becomes the parent of the
    // inflated view.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddBankCardFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddBankCardFragmentBinding>inflateInternal(inflater, R.layout.add_bank_card_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddBankCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AddBankCardFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AddBankCardFragmentBinding>inflateInternal(inflater, R.layout.add_bank_card_fragment, null, false, component);
  }

  public static AddBankCardFragmentBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddBankCardFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated add_bank_card_fragment root. The cast relies on the layout id
    // passed here.
    return (AddBankCardFragmentBinding)bind(component, view, R.layout.add_bank_card_fragment);
  }
}

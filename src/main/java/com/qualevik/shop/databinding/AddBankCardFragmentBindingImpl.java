/*
 * Implements the add_bank_card_fragment binding with no variables or expressions. idMap assigns
 * the five child view ids to slots 1-5, and mapBindings fills a six-slot array whose slot 0 is the
 * root LinearLayout. The private constructor casts those slots into the parent's view fields.
 * executeBindings only clears the pending flag.
 */
package com.qualevik.shop.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;
import com.qualevik.shop.app.widget.BaseTitleBar;
import com.qualevik.shop.app.widget.CustomInputView;

public class AddBankCardFragmentBindingImpl extends AddBankCardFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray idMap;

  static {
    includedLayouts = null;
    idMap = new SparseIntArray();
    // These slot numbers decide which array entry each field receives: title_bar 1, input_name 2,
    // input_card_num 3, input_bank 4, tv_save 5.
    idMap.put(R.id.title_bar, 1);
    idMap.put(R.id.input_name, 2);
    idMap.put(R.id.input_card_num, 3);
    idMap.put(R.id.input_bank, 4);
    idMap.put(R.id.tv_save, 5);
  }

  @NonNull
  private final LinearLayout rootLayout;

  public AddBankCardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, idMap));
  }
  private AddBankCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (CustomInputView) bindings[4]
      , (CustomInputView) bindings[3]
      , (CustomInputView) bindings[2]
      , (BaseTitleBar) bindings[1]
      , (TextView) bindings[5]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting the flag to 1 and requesting a rebind schedules executeBindings, which resets it
      // to 0, so hasPendingBindings turns false afterward.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  private  long dirtyFlags = 0xffffffffffffffffL;
}

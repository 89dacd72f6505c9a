/*
 * Builds the concrete binding for fragment_web by mapping six view ids to slots 1 to 6 of the
 * bindings array and passing those slots to the parent's fields. Slot 0 is the LinearLayout root,
 * which is kept privately. No variables are declared, so the flag methods only record whether the
 * binding pass after construction or invalidateAll has run.
 */
package com.qualevik.shop.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qualevik.shop.R;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Slot numbers begin at 1 because mapBindings fills slot 0 with the root view.
        sViewIds.put(R.id.title_bar, 1);
        sViewIds.put(R.id.fl_back, 2);
        sViewIds.put(R.id.iv_left, 3);
        // titleText is looked up by androidx.media.R.id.title, not com.qualevik.shop.R. The view's id
        // must equal that one or slot 4 stays empty.
        sViewIds.put(androidx.media.R.id.title, 4);
        sViewIds.put(R.id.progressBar, 5);
        sViewIds.put(R.id.webView, 6);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewIds));
    }
    private FragmentWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in parameter order, not slot order. For example, slot 2 becomes flBack,
        // the first parameter, and slot 1 becomes titleBar, the fifth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.webkit.WebView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag records this binding on the root view so
        // a later lookup of that view returns it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This starts the first binding pass right after construction by setting a nonzero flag
        // and requesting a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is guarded by the instance lock in each method that touches it, so a check
        // here cannot interleave with an update.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
            dirtyFlags = mDirtyFlags;
            // Once the flags are zero, hasPendingBindings reports false until invalidateAll raises
            // them again.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Supplies LoadLayouts; equals is redeclared because LoadSirUtils.findTargetContext picks the
 * provider through it.
 */
package app.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;

public interface LoadLayoutProvider {
    LoadLayout createLayout(Object object, Callback.OnReloadListener onReloadListener);

    @Override
    boolean equals(Object arg0);
}

/*
 * Resolves bindings by reflection instead of a table: getDataBinder checks the root's tag against
 * the layout's resource name and derives the binding class from that name, while getLayoutId goes
 * the other way, reading the id of the R$layout field named in a tag.
 */
package androidx.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * Finds a layout's binding by its name: layout R.layout.x, whose root is tagged "layout/x_0", is
 * bound by com.qualevik.shop.databinding.XBindingImpl(component, root).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final String PACKAGE = "com.qualevik.shop";

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name = view.getResources().getResourceEntryName(layoutId);
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    StringBuilder impl = new StringBuilder(PACKAGE + ".databinding.");
    // Each underscore-separated word gets a capital first letter, so activity_main becomes
    // ActivityMainBindingImpl.
    for (String word : name.split("_")) {
      impl.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
    }
    try {
      return (ViewDataBinding) Class.forName(impl + "BindingImpl")
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("No binding for layout " + name, e);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Characters 7 to length-2 drop "layout/" and "_0": "layout/activity_main_0" reads the field
      // activity_main, and a missing field gives 0.
      return Class.forName(PACKAGE + ".R$layout")
          .getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}

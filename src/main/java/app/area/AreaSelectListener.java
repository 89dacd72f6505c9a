/*
 * Callback that receives four AreaEntity values once an area selection is made.
 */
package app.area;

import com.cydatec.model.AreaEntity;

public interface AreaSelectListener {
    void onAreaSelected(AreaEntity first, AreaEntity second, AreaEntity third, AreaEntity fourth);
}

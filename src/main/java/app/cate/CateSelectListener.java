/*
 * Callback that receives the single CateEntity chosen by a selection.
 */
package app.cate;

import com.cydatec.model.CateEntity;

public interface CateSelectListener {


    void onCateSelected(CateEntity cateEntity);
}

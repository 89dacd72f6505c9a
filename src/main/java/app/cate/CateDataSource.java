/*
 * Declares loading of CateEntity lists, reported to a listener through onSuccess with the list or
 * through onEmpty.
 */
package app.cate;

import com.cydatec.model.CateEntity;

import java.util.List;

public interface CateDataSource {
    void loadCates(CateLoadListener<CateEntity> listener);

    interface CateLoadListener<T> {
        void onSuccess(List<T> datas);

        void onEmpty();
    }
}

/*
 * Declares loading of provinces, cities by province id, districts by city id, and all areas, with
 * each result handed as a list to AreaLoadListener.onSuccess.
 */
package app.area;

import com.cydatec.model.AreaEntity;

import java.util.List;

public interface AreaDataSource {
    void loadProvinces(int i, AreaLoadListener<AreaEntity> listener);

    void loadCities(int provinceId, AreaLoadListener<AreaEntity> listener);

    void loadDistricts(int cityId, AreaLoadListener<AreaEntity> listener);

    void loadAllAreas(AreaLoadListener<AreaEntity> listener);

    interface AreaLoadListener<T> {
        void onSuccess(List<T> datas);
    }
}

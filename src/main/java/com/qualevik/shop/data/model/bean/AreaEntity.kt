/*
 * Mutable holder for one area record with defaults for every property; adcode, lat, lng and
 * p_adcode are typed Any, so they accept any value.
 */
package com.qualevik.shop.data.model.bean

data class AreaEntity(
    var adcode: Any = Any(),
    var citycode: String = "",
    var id: Int = 0,
    var lat: Any = Any(),
    var level: Int = 0,
    var lng: Any = Any(),
    var name: String = "",
    var p_adcode: Any = Any(),
    var pid: Int = 0,
    var sort: Int = 0
)

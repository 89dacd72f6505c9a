/*
 * County region holding its own id and name and the id of its city.
 */
package com.cydatec.model;

import region.BaseRegion;

public class County extends BaseRegion {
    public int id;
    public String name;
    public int city_id;
}

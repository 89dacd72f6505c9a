/*
 * City region holding its own id and name and the id of its province.
 */
package com.cydatec.model;

import region.BaseRegion;

public class City extends BaseRegion {
        public int id;
        public String name;
        public int province_id;
}

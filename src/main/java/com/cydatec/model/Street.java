/*
 * Street region holding its own id and name and the id of its county.
 */
package com.cydatec.model;

import region.BaseRegion;

public class Street extends BaseRegion {
        public int id;
        public String name;
        public int county_id;
}

/*
 * Province region with an id and a name, and no parent id.
 */
package com.cydatec.model;

import region.BaseRegion;

public class Province extends BaseRegion {
        public int id;
        public String name;

}

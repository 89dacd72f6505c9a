/*
 * Area record with public fields: strings default to empty and ints to zero, while lat, lng and
 * p_adcode keep Java defaults.
 */
package com.cydatec.model;

public class AreaEntity {

    public String adcode = "";

    public String citycode = "" ;

    public int id = 0;

    public double lat;

    public double lng;
    public int level = 0;

    public String name = "";

    public int pid = 0;

    public String p_adcode;

    public int sort = 0 ;
}

/*
 * Category entry: the id is matched against preset ids and used as the row id, and cate_name is
 * the row text.
 */
package com.cydatec.model;

public class CateEntity {

    public int id = 0;

    public String cate_name = "";
}

/*
 * Holds one area record as public mutable String fields, with no accessors or checks.
 */
package com.tellelia.trailertiger.model;

public class AreaBean {

    public String id;
    public String pid;
    public  String name;
    public String type;
    public String code;
    public String create_time;
    public String update_time;
    public String delete_time;
}

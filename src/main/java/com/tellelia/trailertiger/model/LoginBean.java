/*
 * Public mutable String fields only, with no constructor logic, accessors or checks.
 */
package com.tellelia.trailertiger.model;

public class LoginBean {

    public String uid;
    public String openid;
    public String unionid;
    public String mobile;
    public String name;
    public String TOKEN;
}

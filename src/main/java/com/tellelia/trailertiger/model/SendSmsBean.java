/*
 * Carries one public, mutable code string with no validation or default.
 */
package com.tellelia.trailertiger.model;

public class SendSmsBean {

    public String code;
}

/*
 * Holds one string, $oid, behind a plain getter and setter.
 */
package com.lornedex.answer.bean;

public class _id {
    private String $oid;

    public void set$oid(String $oid) {
        this.$oid = $oid;
    }

    public String get$oid() {
        return this.$oid;
    }
}

/*
 * Holds one data-binding identifier constant, _all, set to zero.
 */
package com.lornedex.answer;

public class BR {
    public static final int _all = 0;
}

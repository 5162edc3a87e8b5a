/*
 * Declares an empty public class with no fields or methods.
 */
package com.lornedex.answer;

public class DataBindingTriggerClass {
}

/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.lornedex.answer.view.widget;

public class CustomView {}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.melmera.drycleaning;

public class DataBindingTriggerClass {
}

/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.mivarex.market;

public class DataBindingTriggerClass {
}

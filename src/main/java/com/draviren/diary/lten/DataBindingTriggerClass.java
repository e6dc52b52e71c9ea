/*
 * Declares an empty public class with no fields or methods.
 */
package com.draviren.diary.lten;

public class DataBindingTriggerClass {
}

/*
 * Declares one binding id constant, _all, whose value is zero.
 */
package com.draviren.diary.lten;

public class BR {
  public static final int _all = 0;
}

/*
 * Integer ids for bindable names; DataBinderMapperImpl maps each id back to its name string.
 */
package com.brasano.ewarranty;

public class BR {
  public static final int _all = 0;

  public static final int fontLight = 1;

  public static final int fontSemiBold = 2;

  public static final int fontBold = 3;

  public static final int fontBlack = 4;

  public static final int fontIcon = 5;

  public static final int fontRegular = 6;
}

/*
 * Gives each listed name its own int constant, numbered 0 through 17. The numbering is
 * alphabetical by name, with _all placed first, so code can refer to these names by a fixed
 * number.
 */
package com.ixrito;

public class BR {
  /**
   * _all is 0, which puts it ahead of every named entry.
   */
  public static final int _all = 0;

  public static final int appetitePopup = 1;

  public static final int charPopup = 2;

  public static final int groupName = 3;

  public static final int hasChanged = 4;

  public static final int isAdmin = 5;

  public static final int onAomaChange = 6;

  public static final int onCheckboxChange = 7;

  public static final int onFenshiChange = 8;

  public static final int onJianlouChange = 9;

  public static final int onQinmaChange = 10;

  public static final int role = 11;

  public static final int shouldShowDissolve = 12;

  public static final int shouldShowEdit = 13;

  public static final int shouldShowNotify = 14;

  public static final int shouldShowProcess = 15;

  public static final int title = 16;

  public static final int typePopup = 17;
}

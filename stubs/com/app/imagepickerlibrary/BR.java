// Stand-in for com.app.imagepickerlibrary.BR, the data binding variable ids of the image picker
// library (no registry serves it); the same ids as the app's com.talnono.consumer.BR, which merges them.
package com.app.imagepickerlibrary;

public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int clickListener = 2;

  public static final int folder = 3;

  public static final int image = 4;
}

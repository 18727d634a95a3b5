/*
 * Holds one custom permission name as a compile-time string constant.
 */
package com.quavifen.zunlan;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.quavifen.zunlan.permission.JPUSH_MESSAGE";
  }
}

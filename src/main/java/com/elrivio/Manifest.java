package com.elrivio;

/**
 * Permission name string, prefixed with the com.elrivio package name.
 */
public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.elrivio.permission.JPUSH_MESSAGE";
  }
}

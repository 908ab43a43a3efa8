/*
 * Holds one custom permission name as a string constant, so other code can refer to it without
 * repeating the literal.
 */
package com.mivitix.antique;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.mivitix.antique.permission.JPUSH_MESSAGE";
  }
}

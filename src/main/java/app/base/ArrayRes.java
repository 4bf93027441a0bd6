/*
 * Holds one compile-time int constant, which javac copies into each caller.
 */
package app.base;

public final class ArrayRes {

  public static final int default_core_list = 2130903040;
}

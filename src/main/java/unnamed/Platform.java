/*
 * Fixed set of four platform kinds, compared by identity like any enum.
 */
package unnamed;

public enum Platform {
   ANDROID,
   JVM,
   NATIVE,
   WEB;
}

/*
 * Lookup table indexed by Mode ordinal: index 2 maps to case 1, and every other index stays 0.
 */
package unnamed;

public abstract class EnumSwitchMapping {
   public static final int[] $SwitchMap$unnamed$Mode;

   static {
      int[] mapping = new int[Mode.values().length];

      try {
         mapping[2] = 1;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$Mode = mapping;
   }
}

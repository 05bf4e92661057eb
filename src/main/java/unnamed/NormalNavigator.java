/*
 * Wraps one AppNavigator. equals, hashCode and toString all depend only on that navigator.
 */
package unnamed;

public final class NormalNavigator implements NavigationKind {
   public final AppNavigator navigator;

   public NormalNavigator(AppNavigator navigator) {
      // getClass rejects a null navigator with NullPointerException, which lets hashCode call it
      // without a check.
      navigator.getClass();
      this.navigator = navigator;
   }

   @Override
	public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NormalNavigator)) {
         return false;
      } else {
         NormalNavigator that = (NormalNavigator)other;
         return Equality.equal(this.navigator, that.navigator);
      }
   }

   @Override
	public final int hashCode() {
      return this.navigator.hashCode();
   }

   @Override
	public final String toString() {
      return "Normal(navigator=" + this.navigator + ')';
   }
}

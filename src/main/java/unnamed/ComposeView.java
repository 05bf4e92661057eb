/*
 * View that renders a composable lambda held in observable state. setContent stores the lambda and
 * flags that composition is to be created on attach; b invokes the stored lambda with the composer
 * when it is present, opening a group with a different key for the null and non-null cases.
 */
package unnamed;

import android.content.Context;

public final class ComposeView extends u {
   public boolean shouldCreateCompositionOnAttachedToWindow;
   public final wf2 content = lf0.I(null);

   public ComposeView(Context context) {
      super(context);
   }

   public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
   }

   @Override
   public final void b(int changed, c21 composer) {
      composer.d0(420213850);
      // Bit 4 is set when composer.i(this) is true, otherwise bit 2, then merged with changed.
      int dirty = (composer.i(this) ? 4 : 2) | changed;
      // When R returns false, the body is skipped through U.
      if (composer.R(dirty & 1, (dirty & 3) != 2)) {
         g11 value = (g11) this.content.getValue();
         if (value == null) {
            composer.b0(-1238823553);
         } else {
            composer.b0(98585282);
            value.h(composer, 0);
         }
         composer.r(false);
      } else {
         composer.U();
      }

      // Stores s(changed, 6, this) in the current scope's field d when a scope exists.
      hq2 scope = composer.t();
      if (scope != null) {
         scope.d = new s(changed, 6, this);
      }
   }

   @Override
   public CharSequence getAccessibilityClassName() {
      return ComposeView.class.getName();
   }

   @Override
   public boolean getShouldCreateCompositionOnAttachedToWindow() {
      return shouldCreateCompositionOnAttachedToWindow;
   }

   public final void setContent(g11 content) {
      // shouldCreateCompositionOnAttachedToWindow is set first so a later attach creates the
      // composition. e runs now only when attached or a view context exists.
      shouldCreateCompositionOnAttachedToWindow = true;
      this.content.setValue(content);
      if (!isAttachedToWindow() && getComposeViewContext$ui() == null) {
         return;
      }
      e();
   }
}

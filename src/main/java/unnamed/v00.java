package unnamed;

import android.content.Context;

public final class v00 extends u {
   public boolean p;
   public final wf2 o = lf0.I(null);

   public v00(Context context) {
      super(context);
   }

   public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
   }

   @Override
   public final void b(int changed, c21 composer) {
      // The group keys must stay fixed; a null content still opens its own empty group.
      composer.d0(420213850);
      int dirty = (composer.i(this) ? 4 : 2) | changed;
      if (composer.R(dirty & 1, (dirty & 3) != 2)) {
         g11 value = (g11) this.o.getValue();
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

      hq2 scope = composer.t();
      if (scope != null) {
         scope.d = new s(changed, 6, this);
      }
   }

   @Override
   public CharSequence getAccessibilityClassName() {
      return v00.class.getName();
   }

   @Override
   public boolean getShouldCreateCompositionOnAttachedToWindow() {
      return p;
   }

   public final void setContent(g11 content) {
      // p is set first so a later attach creates the composition. e runs now only when attached or
      // a view context exists.
      p = true;
      o.setValue(content);
      if (!isAttachedToWindow() && getComposeViewContext$ui() == null) {
         return;
      }
      e();
   }
}

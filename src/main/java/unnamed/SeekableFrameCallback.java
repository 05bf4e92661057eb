/*
 * Per-frame callback over a d13 state, chosen by kind. Kind 0 only records the frame time in
 * state.m. Any other kind scales the time since the last frame by state.q, applies it to every
 * entry of state.n, calls q on the transition when present, and drops entries whose c is set. It
 * then advances state.o, passes its d to state.w, and clears it once d reaches exactly 1.0.
 */
package unnamed;

public final class SeekableFrameCallback implements c11 {
   public final int kind;
   public final d13 state;

   public SeekableFrameCallback(d13 state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object k(Object frameTime) {
      aw3 unit = aw3.a;
      long longValue = (Long) frameTime;
      switch (kind) {
         case 0:
            state.m = longValue;
            return unit;
         default:
            {
               // Example: frames at 1000 and 1016 give delta 16, and with q = 2 ay1.S receives
               // 8.0.
               long delta = longValue - state.m;
               state.m = longValue;
               long playTime = ay1.S((double) delta / state.q);
               r22 animations = state.n;
               if (animations.i()) {
                  Object[] items = animations.a;
                  int size = animations.b;
                  int removed = 0;
                  for (int index = 0; index < size; index++) {
                     w03 animation = (w03) items[index];
                     d13.s(animation, playTime);
                     // Each entry's c is set after its time is applied.
                     animation.c = true;
                  }
                  dt3 transition = state.e;
                  if (transition != null) {
                     transition.q();
                  }
                  int count = animations.b;
                  Object[] compacted = animations.a;
                  sf1 range = dh0.e0(0, count);
                  int cursor = range.f;
                  int last = range.g;
                  // Shift the remaining entries down over the finished ones
                  if (cursor <= last) {
                     while (true) {
                        compacted[cursor - removed] = compacted[cursor];
                        if (((w03) compacted[cursor]).c) {
                           removed++;
                        }
                        if (cursor == last) {
                           break;
                        }
                        cursor++;
                     }
                  }
                  // The tail range from count - removed to count is passed to ki.k0 with null
                  // before the size shrinks.
                  ki.k0(count - removed, count, null, compacted);
                  animations.b -= removed;
               }
               w03 current = state.o;
               if (current != null) {
                  // The current animation takes state.f in g before it is advanced.
                  current.g = state.f;
                  d13.s(current, playTime);
                  state.w(current.d);
                  if (current.d == 1.0F) {
                     state.o = null;
                  }
                  state.v();
               }
               return unit;
            }
      }
   }
}

/*
 * Walker that answers break and offset queries by delegating to the owner's LayoutPolicy, passing
 * itself and the inner layout's lookahead walker. Policy and lookahead are read from owner on
 * every call, so a change to owner's fields applies to the next query. seekToOffset records the
 * bounds, applies the policy's resolved result to itself and returns itself. findIndex computes an
 * anchor's position and stores it in anchorCache before returning it.
 */
package unnamed;

public final class LayoutBoundWalker extends WalkerBase {
   public final LayoutOwner owner;

   public LayoutBoundWalker(LayoutOwner owner) {
      super(owner);
      this.owner = owner;
   }

   @Override
	public final int nextBreakBefore(int value) {
      LayoutPolicy policy = owner.policy;
      InnerLayout inner = owner.inner;
      // The getClass calls throw NullPointerException if inner, or the lookahead it returns, is
      // null.
      inner.getClass();
      WalkerBase lookahead = inner.lookahead();
      lookahead.getClass();
      return policy.nextBreakBefore(this, lookahead, value);
   }

   @Override
	public final int breakAt(int value) {
      LayoutPolicy policy = owner.policy;
      InnerLayout inner = owner.inner;
      inner.getClass();
      WalkerBase lookahead = inner.lookahead();
      lookahead.getClass();
      return policy.breakAt(this, lookahead, value);
   }

   @Override
	public final int lastBreakBefore(int value) {
      LayoutPolicy policy = owner.policy;
      InnerLayout inner = owner.inner;
      inner.getClass();
      WalkerBase lookahead = inner.lookahead();
      lookahead.getClass();
      return policy.lastBreakBefore(this, lookahead, value);
   }

   @Override
	public final TextLayoutResult seekToOffset(long bounds) {
      // The bounds are recorded before the policy resolves the offset from them.
      this.recordBounds(bounds);
      new BoundsSpec(bounds);
      LayoutPolicy policy = owner.policy;
      InnerLayout inner = owner.inner;
      inner.getClass();
      WalkerBase lookahead = inner.lookahead();
      lookahead.getClass();
      this.applyResult(policy.resolveOffset(this, lookahead, bounds));
      return this;
   }

   @Override
	public final int offsetOf(int value) {
      LayoutPolicy policy = owner.policy;
      InnerLayout inner = owner.inner;
      inner.getClass();
      WalkerBase lookahead = inner.lookahead();
      lookahead.getClass();
      return policy.offsetOf(this, lookahead, value);
   }

   @Override
	public final int findIndex(Anchor anchor) {
      int position = UiHelpers.anchorPosition(this, anchor);
      anchorCache.store(position, anchor);
      return position;
   }
}

/*
 * Immutable description of an element whose node form is ElementNode. createState builds a new
 * node that holds all eleven values. updateState moves a newer spec's values into an existing node
 * and tracks three kinds of change: the key, the layout-related values and the callbacks. When
 * anything changed, it hands the node's values to its layout delegate, and for an attached node it
 * also requests a status refresh, an update or a refresh. equals and hashCode cover every field
 * and compare callbacks by reference.
 */
package unnamed;

import java.util.List;

public final class ElementSpec extends NodeFactory {
   public final ElementKey key;
   public final Route route;
   public final Transition transition;
   public final Invokable onAction;
   public final int enterDuration;
   public final boolean animated;
   public final int exitDuration;
   public final int priority;
   public final List items;
   public final Invokable onAttach;
   public final Invokable onDetach;

   public ElementSpec(ElementKey key, Route route, Transition transition, Invokable onAction, int enterDuration, boolean animated, int exitDuration, int priority, List items, Invokable onAttach, Invokable onDetach) {
      this.key = key;
      this.route = route;
      this.transition = transition;
      this.onAction = onAction;
      this.enterDuration = enterDuration;
      this.animated = animated;
      this.exitDuration = exitDuration;
      this.priority = priority;
      this.items = items;
      this.onAttach = onAttach;
      this.onDetach = onDetach;
   }

   @Override
	public final Node createState() {
      ElementNode node = new ElementNode();
      node.key = this.key;
      node.route = this.route;
      node.transition = this.transition;
      node.onAction = this.onAction;
      node.enterDuration = this.enterDuration;
      node.animated = this.animated;
      node.exitDuration = this.exitDuration;
      node.priority = this.priority;
      node.items = this.items;
      node.onAttach = this.onAttach;
      node.onDetach = this.onDetach;
      return node;
   }

   @Override
	public final void updateState(Node node) {
      ElementNode elementNode = (ElementNode)node;
      boolean callbacksChanged = false;
      boolean routeSpecChanged;
      Route currentRoute = elementNode.route;
      Route newRoute = this.route;
      // For different Route objects, routeSpecChanged is true only when the new spec does not
      // match the old one. For the same object it is false.
      if (newRoute != currentRoute) {
         if (newRoute.spec.matches(currentRoute.spec)) {
            routeSpecChanged = false;
         } else {
            routeSpecChanged = true;
         }
      } else {
         // getClass throws NullPointerException if both routes are null.
         newRoute.getClass();
         routeSpecChanged = false;
      }

      boolean primaryEqual = Equality.equal(elementNode.key.primary, this.key.primary);
      boolean secondaryChanged = !Equality.equal(elementNode.key.secondary, this.key.secondary);
      // The key counts as changed when either its primary or its secondary part differs. Only a
      // primary difference clears cachedResult below.
      boolean keyChanged;
      if (primaryEqual && !secondaryChanged) {
         keyChanged = false;
      } else {
         keyChanged = true;
      }

      if (keyChanged) {
         elementNode.key = this.key;
      }

      if (!primaryEqual) {
         elementNode.cachedResult = null;
      }

      // layoutChanged starts from route equivalence, a check separate from routeSpecChanged. Each
      // later field comparison can only set it to true, never back to false.
      boolean layoutChanged = !elementNode.route.isEquivalent(this.route);
      // The route is always replaced, even when it is equivalent, so the node ends up holding this
      // spec's Route object.
      elementNode.route = this.route;
      List currentItems = elementNode.items;
      List newItems = this.items;
      if (!Equality.equal(currentItems, newItems)) {
         elementNode.items = newItems;
         layoutChanged = true;
      }

      int currentValue = elementNode.priority;
      int newValue = this.priority;
      if (currentValue != newValue) {
         elementNode.priority = newValue;
         layoutChanged = true;
      }

      currentValue = elementNode.exitDuration;
      newValue = this.exitDuration;
      if (currentValue != newValue) {
         elementNode.exitDuration = newValue;
         layoutChanged = true;
      }

      boolean currentAnimated = elementNode.animated;
      boolean newAnimated = this.animated;
      if (currentAnimated != newAnimated) {
         elementNode.animated = newAnimated;
         layoutChanged = true;
      }

      Transition currentTransition = elementNode.transition;
      Transition newTransition = this.transition;
      if (!Equality.equal(currentTransition, newTransition)) {
         elementNode.transition = newTransition;
         layoutChanged = true;
      }

      currentValue = elementNode.enterDuration;
      newValue = this.enterDuration;
      if (currentValue != newValue) {
         elementNode.enterDuration = newValue;
         layoutChanged = true;
      }

      // Callbacks are compared by identity, so a different instance counts as a change even if it
      // behaves the same.
      Invokable currentCallback = elementNode.onAction;
      Invokable newCallback = this.onAction;
      if (currentCallback != newCallback) {
         elementNode.onAction = newCallback;
         callbacksChanged = true;
      }

      currentCallback = elementNode.onAttach;
      newCallback = this.onAttach;
      if (currentCallback != newCallback) {
         elementNode.onAttach = newCallback;
         callbacksChanged = true;
      }

      currentCallback = elementNode.onDetach;
      newCallback = this.onDetach;
      boolean anyCallbackChanged = callbacksChanged;
      if (currentCallback != newCallback) {
         elementNode.onDetach = newCallback;
         anyCallbackChanged = true;
      }

      // The delegate is also updated when only a callback changed, even though no callback is
      // among its arguments.
      if (keyChanged || layoutChanged || anyCallbackChanged) {
         elementNode.layoutDelegate().update(elementNode.key, elementNode.route, elementNode.transition, elementNode.enterDuration, elementNode.animated, elementNode.exitDuration, elementNode.priority, elementNode.items);
      }

      // An unattached node only receives the new values; no refresh or update is requested for it.
      if (elementNode.attached) {
         // && binds tighter than ||, so this is keyChanged || (routeSpecChanged && pendingLayout
         // != null). Example: with no key change and a null pendingLayout, a route spec change
         // alone does not refresh status.
         if (keyChanged || routeSpecChanged && elementNode.pendingLayout != null) {
            StatusBase.refresh(elementNode);
         }

         if (keyChanged || layoutChanged || anyCallbackChanged) {
            NodeUpdates.requestUpdate(elementNode);
            NodeRefresh.requestRefresh(elementNode);
         }

         // A route spec change requests a refresh here as well. If a layout change occurred at the
         // same time, the refresh is requested twice.
         if (routeSpecChanged) {
            NodeRefresh.requestRefresh(elementNode);
            return;
         }
      }

   }

   @Override
	public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof ElementSpec) {
            ElementSpec that = (ElementSpec)other;
            // Key, route, items and transition are compared with Equality.equal, while callbacks
            // are compared by identity, matching updateState.
            if (Equality.equal(this.key, that.key) && Equality.equal(this.route, that.route) && Equality.equal(this.items, that.items) && Equality.equal(this.transition, that.transition) && this.onAction == that.onAction && this.onDetach == that.onDetach && this.enterDuration == that.enterDuration && this.animated == that.animated && this.exitDuration == that.exitDuration && this.priority == that.priority && this.onAttach == that.onAttach) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
	public final int hashCode() {
      // key and transition are dereferenced directly, so they must be non-null. A null onAction,
      // items, onAttach or onDetach hashes as 0.
      int hash = this.key.hashCode() * 31;
      int routeHash = HashCombiner.combineObject(this.route, hash, 31);
      int transitionHash = (this.transition.hashCode() + routeHash) * 31;
      Invokable action = this.onAction;
      int actionHash;
      if (action != null) {
         actionHash = action.hashCode();
      } else {
         actionHash = 0;
      }

      int result = (transitionHash + actionHash) * 31;
      result = ((HashCombiner.combineBoolean(HashMath.combineInt(this.enterDuration, result, 31), 31, this.animated) + this.exitDuration) * 31 + this.priority) * 31;
      List itemList = this.items;
      result = (result + (itemList != null ? itemList.hashCode() : 0)) * 31;
      Invokable attach = this.onAttach;
      // 29791 is 31 cubed.
      result = (result + (attach != null ? attach.hashCode() : 0)) * 29791;
      Invokable detach = this.onDetach;
      return result + (detach != null ? detach.hashCode() : 0);
   }
}

/*
 * Ties work to a view's window attachment: on attach it marks itself attached and stores in the
 * binding's scope a job from ah1.i running CollectAction over the binding's flow; on detach it
 * calls f on the binding's lifecycle with the observer and with the binding. While binding is null
 * both callbacks do nothing.
 */
package unnamed;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
   public FlowHolder flow;
   public ScopeHolder scope;
   public AttachBinding binding;
   public boolean attached;

   @Override
   public final void onViewAttachedToWindow(View v) {
      AttachBinding binding = this.binding;
      if (binding == null) {
         return;
      }
      attached = true;
      AttachedFlow attachedFlow = binding.flow;
      ScopeRef scopeRef = binding.scope;
      StatusBase.setJob(scopeRef, ah1.i(attachedFlow.scope, (i50)attachedFlow.owner.contextState.getValue(), new CollectAction(attachedFlow, scopeRef, null, 0), 2));
   }

   @Override
   public final void onViewDetachedFromWindow(View v) {
      AttachBinding binding = this.binding;
      if (binding != null) {
         js1 lifecycle = binding.lifecycle;
         // The binding's job gets f(null) before the lifecycle calls, even when lifecycle is null.
         binding.job.f(null);
         w21 observer = binding.observer;
         if (observer != null && lifecycle != null) {
            lifecycle.f(observer);
         }

         if (lifecycle != null) {
            lifecycle.f(binding);
         }
      }
   }
}

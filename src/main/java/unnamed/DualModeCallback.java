/*
 * Callback whose behavior depends on mode. Mode 0 stores a RegistryEvent in holder.current and
 * forwards it to callback. Any other mode adds callback to holder.listeners and returns an
 * IndexedAction built from both.
 */
package unnamed;

public final class DualModeCallback implements Invokable {
   public final int mode;
   public final CallbackRegistry holder;
   public final Invokable callback;

   public DualModeCallback(CallbackRegistry holder, Invokable callback, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.callback = callback;
   }

   @Override
	public final Object invoke(Object value) {
      Object result;
      switch(mode) {
      case 0:
         RegistryEvent event = (RegistryEvent)value;
         // In mode 0, holder and callback may each be null, and that step is skipped.
         if (holder != null) {
            holder.current.setValue(event);
         }

         if (callback != null) {
            callback.invoke(event);
         }

         result = NoResult.VALUE;
         break;
      default:
         ListenerScope scope = (ListenerScope)value;
         // In this mode, holder must be non-null.
         holder.listeners.add(callback);
         result = new IndexedAction(6, holder, callback);
      }

      return result;
   }
}

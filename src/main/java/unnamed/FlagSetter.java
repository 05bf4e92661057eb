/*
 * Suspend callback tied by index to one TrafficNotification setting, storing each received value
 * into that setting. Index 0 only records wifiActive and returns Unit. Every other index also
 * calls updateNotification(true, completion) and returns its result.
 */
package unnamed;

public final class FlagSetter implements SuspendAction {
    public final int index;
    public final TrafficNotification owner;

    public FlagSetter(TrafficNotification owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value, ContinuationParent completion) {
        switch (index) {
            case 0:
                owner.wifiActive = (Boolean) value;
                return Unit.INSTANCE;

            case 1: {
                owner.mobileActive = (Boolean) value;
                return owner.updateNotification(true, completion);
            }

            case 2:
                owner.useCompactTitle = (Boolean) value;
                return owner.updateNotification(true, completion);

            case 3:
                owner.promoted = (Boolean) value;
                return owner.updateNotification(true, completion);

            case 4:
                owner.connected = (Boolean) value;
                return owner.updateNotification(true, completion);

            case 5:
                // Accepts any Number, so an Integer 512 is stored as 512L; the other cases cast to
                // Boolean.
                owner.thresholdKb = ((Number) value).longValue();
                return owner.updateNotification(true, completion);

            case 6:
                owner.showSpeedUnits = (Boolean) value;
                return owner.updateNotification(true, completion);

            // Index 7 and any index outside 0..6 land here and set showDecimals.
            default:
                owner.showDecimals = (Boolean) value;
                return owner.updateNotification(true, completion);

        }
    }
}

// Stand-in for GeckoLib: common render state tickets.
package software.bernie.geckolib.constant;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public final class DataTickets {
    private DataTickets() {}

    public static final DataTicket<Float> ENTITY_PITCH = new DataTicket<>("entity_pitch");
}

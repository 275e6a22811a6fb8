// Stand-in for Minecraft: LivingEntityRenderState, carrying GeckoLib's data as GeckoLib arranges at run time.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/**
 * Carries only GeckoLib's data map and none of the game's living-entity render fields such as body
 * yaw.
 */
public class class_10042 implements GeoRenderState {
    private final Map<DataTicket<?>, Object> geckolibData = new HashMap<>();

    @Override
    public <D> void addGeckolibData(DataTicket<D> ticket, D data) {
        geckolibData.put(ticket, data);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <D> D getGeckolibData(DataTicket<D> ticket) {
        return (D) geckolibData.get(ticket);
    }
}

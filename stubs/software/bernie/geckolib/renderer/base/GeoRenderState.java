// Stand-in for GeckoLib: render state data by ticket.
package software.bernie.geckolib.renderer.base;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
    <D> void addGeckolibData(DataTicket<D> ticket, D data);

    <D> D getGeckolibData(DataTicket<D> ticket);
}

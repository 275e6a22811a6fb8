// Stand-in for GeckoLib: a typed key for render state data.
package software.bernie.geckolib.constant.dataticket;

public record DataTicket<D>(String id) {
}

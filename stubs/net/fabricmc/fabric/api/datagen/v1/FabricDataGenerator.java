// Stand-in for Fabric API: the data generator handed to the datagen entrypoint.
package net.fabricmc.fabric.api.datagen.v1;

/**
 * Empty here; Fabric's class offers createPack and more.
 */
public class FabricDataGenerator {
}

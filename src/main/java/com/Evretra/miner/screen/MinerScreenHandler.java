/*
 * Builds a class_1707 handler over the player's and miner's inventories, fixing its type to
 * class_3917.field_17326 and its final argument to 3.
 */
package com.Evretra.miner.screen;

import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_3917;

public class MinerScreenHandler extends class_1707 {

    public MinerScreenHandler(int syncId,
                              class_1661 playerInventory,
                              class_1263 minerInventory) {

        super(class_3917.field_17326, syncId, playerInventory, minerInventory, 3);
    }

}

/*
 * A rideable, remote-controllable mining vehicle: while drilling it breaks blocks and damages
 * non-player entities ahead of it, and it keeps what it collects in a 27-slot inventory that
 * evicts lower-value stacks when full. Each server tick, method_6007 checks the remote controller
 * link, copies the drill pitch onto itself and any rider, and drives remote movement when nobody
 * rides. It then runs block breaking and entity damage if drilling and finally absorbs nearby item
 * entities. Input from a riding player (method_6091) and from remote payloads (setRemoteInput,
 * then tickRemoteControl) both go through applyControlledMovement, tilted by the tracked pitch.
 * Remote control force-loads the chunks around the miner; stopping control, removal and loading
 * release them. The drilling flag and pitch steps live in tracked data, which the GeckoLib
 * animation controllers read.
 */
package com.Evretra.miner.entity.custom;

import com.Evretra.miner.entity.goal.MinerSummonGoal;
import com.Evretra.miner.network.RemoteControlInputPayload;
import com.Evretra.miner.network.RemoteControlStatePayload;
import com.Evretra.miner.screen.MinerScreenHandler;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1264;
import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1315;
import net.minecraft.class_1508;
import net.minecraft.class_1542;
import net.minecraft.class_1545;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_3908;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class MinerEntity extends class_1308 implements GeoAnimatable, class_1263, class_3908 {

    /**
     * DRILLING is tracked data, so a value set on the server also reaches clients, where
     * isDrilling chooses the drilling animation; the block and entity work it enables runs only in
     * the server branch of method_6007.
     */
    private static final class_2940<Boolean> DRILLING =
            class_2945.method_12791(MinerEntity.class, class_2943.field_13323);
    /**
     * Holds the pitch as whole steps rather than degrees; every writer clamps it to plus or minus
     * MAX_PITCH_STEPS, and getDrillPitchDegrees multiplies it back, so 3 steps is 45 degrees.
     */
    private static final class_2940<Integer> DRILL_PITCH_STEPS =
            class_2945.method_12791(MinerEntity.class, class_2943.field_13327);

    /**
     * Pitch is kept as whole steps between -6 and 6; at 15 degrees a step, that spans -90 to 90
     * degrees.
     */
    private static final int MAX_PITCH_STEPS = 6;
    private static final float PITCH_STEP_DEGREES = 15.0f;
    /**
     * Distance in blocks from the drill origin to the target point used by breakDrillBlocks and
     * damageDrillEntities; it is also the farthest forward projection a block centre may have and
     * still be mined.
     */
    private static final float MINE_FORWARD_DISTANCE = 1.25f;
    /**
     * Half-width of the block cube scanned around the target block: 1 gives a 3 by 3 by 3 scan.
     */
    private static final int MINE_RADIUS = 1;
    /**
     * Half-width in chunks of the force-loaded square: 1 gives 3 by 3, nine chunks centred on the
     * miner's chunk.
     */
    private static final int CONTROL_CHUNK_RADIUS = 1;

    /**
     * Remote-control state is kept only in memory and is not written by method_5652. The two input
     * floats hold the last payload received and are zeroed whenever control starts or stops. The
     * chunk fields record which square is forced, so it can be released after the miner has moved.
     */
    private boolean remoteControl;
    private UUID remoteControllerUuid;
    private float remoteForward;
    private float remoteSideways;
    private boolean controlChunksForced;
    private int controlChunkCenterX;
    private int controlChunkCenterZ;

    /**
     * Set by setSummonTarget and cleared by clearSummonTarget; the target is stored as a UUID and
     * resolved to a player on each getSummonTarget call.
     */
    private boolean summonMode;
    private UUID summonTargetUuid;

    /**
     * Empty slots hold the empty-stack constant, never null, and every loop over minerInventory
     * relies on that.
     */
    private static final int MINER_INVENTORY_SIZE = 27;
    private final class_2371<class_1799> minerInventory =
            class_2371.method_10213(MINER_INVENTORY_SIZE, class_1799.field_8037);

    private static final RawAnimation MOVE_FORWARD =
            RawAnimation.begin().then("move_forward", Animation.LoopType.LOOP);
    private static final RawAnimation MOVE_FORWARD_RIGHT =
            RawAnimation.begin().then("move_forward_right", Animation.LoopType.LOOP);
    private static final RawAnimation MOVE_FORWARD_LEFT =
            RawAnimation.begin().then("move_forward_left", Animation.LoopType.LOOP);
    private static final RawAnimation MOVE_BACKWARD =
            RawAnimation.begin().then("move_backward", Animation.LoopType.LOOP);
    private static final RawAnimation MOVE_BACKWARD_RIGHT =
            RawAnimation.begin().then("move_backward_right", Animation.LoopType.LOOP);
    private static final RawAnimation MOVE_BACKWARD_LEFT =
            RawAnimation.begin().then("move_backward_left", Animation.LoopType.LOOP);
    private static final RawAnimation DRILLING_ANIM =
            RawAnimation.begin().then("drilling", Animation.LoopType.LOOP);

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public MinerEntity(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.method_5971();
        this.method_5684(true);
    }

    public static class_5132.class_5133 createAttributes() {
        // Base attribute values; the 0.35 given to field_23719 is what applyControlledMovement
        // reads and scales by 0.13 into a per-tick speed.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 200.0)
                .method_26868(class_5134.field_23719, 0.35)
                .method_26868(class_5134.field_23721, 10.0)
                .method_26868(class_5134.field_47761, 1.0);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Defaults are drilling off and zero pitch steps, so a new miner starts with a level, idle
        // drill.
        builder.method_56912(DRILLING, false);
        builder.method_56912(DRILL_PITCH_STEPS, 0);
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // The summon goal is added at priority 0, ahead of anything the superclass registered.
        this.field_6201.method_6277(0, new MinerSummonGoal(this));
    }

    @Override
    @Nullable
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
                                  class_3730 spawnReason, @Nullable class_1315 entityData) {
        super.method_5943(world, difficulty, spawnReason, entityData);
        this.method_5971();
        return entityData;
    }

    @Override
    public boolean method_5974(double distanceSquared) {
        return false;
    }

    @Override
    public boolean method_17326() {
        return true;
    }

    @Override
    public boolean method_5753() {
        return true;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Every damage call is rejected without reaching the superclass, so nothing that routes
        // through this method can hurt the miner.
        return false;
    }

    @Override
    public void method_6007() {
        super.method_6007();

        // The connection check comes first, so a controller who went offline, died or changed
        // worlds ends control before the movement step could reuse stale input. Remote driving is
        // skipped while a rider exists, because method_6091 then takes the rider's input.
        if (!method_73183().method_8608()) {
            tickRemoteConnection();
            syncVisualPitch();
            syncPassengerPitch();
            if (isRemoteControlled() && method_5642() == null) {
                updateControlChunkLoading();
                tickRemoteControl();
            }
            // Breaking and damage happen on every tick the tracked flag is set. The flag may be
            // set by summoning, by setDrilling callers, or by loading saved data.
            if (isDrilling()) {
                breakDrillBlocks();
                damageDrillEntities();
            }
            pickupNearbyItems();
        }
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Control is ended before the superclass removal, so the forced chunks are released and
        // the controller receives the stop payload while the world and the player lookup are still
        // reachable.
        stopRemoteControl();
        super.method_5650(reason);
    }

    @Override
    public int method_5439() {
        return minerInventory.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : minerInventory) {
            if (!stack.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        // Slots outside 0 to 26 read as empty instead of throwing.
        return slot >= 0 && slot < minerInventory.size() ? minerInventory.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // The class_1262 helper takes up to amount items from the slot. The change notification
        // only fires when something was actually taken.
        class_1799 result = class_1262.method_5430(minerInventory, slot, amount);
        if (!result.method_7960()) method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(minerInventory, slot);
        if (!result.method_7960()) method_5431();
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot >= 0 && slot < minerInventory.size()) {
            // Stores a copy of the given stack, so later changes to the caller's stack do not
            // reach the inventory. The count is then cut to the stack's own maximum: a 100-count
            // stack with maximum 64 is stored as 64, and the other 36 are not kept. Invalid slot
            // indexes are ignored silently.
            minerInventory.set(slot, stack.method_7972());
            if (minerInventory.get(slot).method_7947() > minerInventory.get(slot).method_7914()) {
                minerInventory.get(slot).method_7939(minerInventory.get(slot).method_7914());
            }
            method_5431();
        }
    }

    @Override
    public void method_5448() {
        // Filling with the empty constant keeps all 27 entries in the list.
        Collections.fill(minerInventory, class_1799.field_8037);
        method_5431();
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Usable only while the miner is not removed and the player is within squared distance 64,
        // that is 8 blocks.
        return !method_31481() && player.method_5858(this) <= 64.0;
    }


    private void pickupNearbyItems() {
        if (method_73183().method_8608()) return;

        // Looks in the miner's box grown by 1.35 on each side, at living item entities that carry
        // items. A fully absorbed entity is discarded; a partly absorbed one gets the leftover
        // stack. The before and after counts can differ only through storing, because
        // storeOrReplace works on a copy and leaves before unchanged.
        class_238 pickupBox = method_5829().method_1014(1.35);
        for (class_1542 itemEntity : method_73183().method_8390(
                class_1542.class,
                pickupBox,
                entity -> entity.method_5805() && !entity.method_6983().method_7960()
        )) {
            class_1799 before = itemEntity.method_6983();
            class_1799 after = storeOrReplace(before);

            if (after.method_7960()) {
                itemEntity.method_31472();
                continue;
            }

            if (after.method_7947() != before.method_7947()) {
                itemEntity.method_6979(after);
            }
        }
    }

    private void storeDrillDrops(List<class_1799> drops) {
        if (method_73183().method_8608()) return;

        // Each drop goes through storeOrReplace. Whatever cannot be stored is spawned into the
        // world at the miner's position by class_1264.
        for (class_1799 drop : drops) {
            class_1799 leftover = storeOrReplace(drop);
            if (!leftover.method_7960()) {
                class_1264.method_5449(method_73183(), method_23317(), method_23318(), method_23321(), leftover);
            }
        }
    }

    // Stores the stack, evicting lower-value stacks when full; returns what could not be stored.
    private class_1799 storeOrReplace(class_1799 stack) {
        // Empty input, and any call made on the client, returns the input unchanged. After the
        // first insertion, each loop pass evicts one stored stack worth less than what remains,
        // drops it at the miner's position, and retries. For example, 10 remaining items at 500
        // each (5,000 in total) evict a stored stack of 64 filler items worth 64, and then fit in
        // the freed slot. The loop ends once everything fits, or when no stored stack is worth
        // less than the remainder.
        if (stack.method_7960() || method_73183().method_8608()) return stack;

        class_1799 remaining = insertIntoMinerInventory(stack);

        while (!remaining.method_7960()) {
            int replaceSlot = findReplaceableSlot(remaining);
            if (replaceSlot < 0) {
                return remaining;
            }

            class_1799 victim = minerInventory.get(replaceSlot);
            minerInventory.set(replaceSlot, class_1799.field_8037);

            if (!victim.method_7960()) {
                class_1264.method_5449(method_73183(), method_23317(), method_23318(), method_23321(), victim);
            }

            remaining = insertIntoMinerInventory(remaining);
        }

        method_5431();
        return class_1799.field_8037;
    }

    private class_1799 insertIntoMinerInventory(class_1799 stack) {
        // Works on a copy, so the caller's stack is left as it was. The first pass tops up stored
        // stacks that method_31577 matches with the incoming one. The second pass fills empty
        // slots with pieces of at most one maximum stack each. Example: 100 items with maximum 64,
        // and slot 0 holding 50 of them. The first pass moves 14, leaving 86; the second puts 64
        // in the first empty slot and 22 in the next.
        class_1799 remaining = stack.method_7972();
        boolean changed = false;

        for (int i = 0; i < minerInventory.size() && !remaining.method_7960(); i++) {
            class_1799 existing = minerInventory.get(i);
            if (existing.method_7960() || !class_1799.method_31577(existing, remaining)) {
                continue;
            }

            int space = existing.method_7914() - existing.method_7947();
            // A stack already at its maximum takes nothing and is skipped.
            if (space <= 0) continue;

            int move = Math.min(space, remaining.method_7947());
            existing.method_7933(move);
            remaining.method_7934(move);
            minerInventory.set(i, existing);
            changed = true;
        }

        for (int i = 0; i < minerInventory.size() && !remaining.method_7960(); i++) {
            if (!minerInventory.get(i).method_7960()) continue;

            int move = Math.min(remaining.method_7914(), remaining.method_7947());
            // method_46651 yields move items from remaining for the slot, and remaining is then
            // reduced by the same amount.
            minerInventory.set(i, remaining.method_46651(move));
            remaining.method_7934(move);
            changed = true;
        }

        if (changed) method_5431();
        return remaining;
    }

    // Returns an empty slot, or else the slot holding the cheapest stack worth less than the incoming one.
    private int findReplaceableSlot(class_1799 incoming) {
        // Values are compared for whole stacks, per-item value times count, so count matters. One
        // unlisted item (10) cannot displace 64 filler items (64), but ten of them (100) can. The
        // first empty slot met is returned before any values are compared. On equal victim values
        // the lowest index wins, because the comparison is strict.
        int incomingValue = getStackValue(incoming);
        int bestSlot = -1;
        int bestVictimValue = Integer.MAX_VALUE;

        for (int i = 0; i < minerInventory.size(); i++) {
            class_1799 victim = minerInventory.get(i);
            if (victim.method_7960()) return i;

            int victimValue = getStackValue(victim);
            if (victimValue < incomingValue && victimValue < bestVictimValue) {
                bestVictimValue = victimValue;
                bestSlot = i;
            }
        }

        return bestSlot;
    }

    private int getStackValue(class_1799 stack) {
        // The product stays far inside int range for ordinary stack sizes: 64 items of the top
        // tier give 640,000.
        return getItemValue(stack.method_7909()) * stack.method_7947();
    }

    /**
     * Four tiers, checked in order: 10,000, then 500, then 1 for filler; items matched by none of
     * the lists get 10. Items are matched by identity against the listed constants.
     */
    private int getItemValue(class_1792 item) {
        if (item == class_1802.field_8477
                || item == class_1802.field_8687
                || item == class_1802.field_22021
                || item == class_1802.field_22019
                || item == class_1802.field_8603
                || item == class_1802.field_8733
                || item == class_1802.field_22018) {
            return 10_000;
        }

        if (item == class_1802.field_8620
                || item == class_1802.field_8695
                || item == class_1802.field_8725
                || item == class_1802.field_8759
                || item == class_1802.field_8155
                || item == class_1802.field_33400
                || item == class_1802.field_33402
                || item == class_1802.field_27022) {
            return 500;
        }

        // Common filler items are worth less than anything unlisted
        if (item == class_1802.field_8713
                || item == class_1802.field_20412
                || item == class_1802.field_8831
                || item == class_1802.field_8110
                || item == class_1802.field_20391
                || item == class_1802.field_28866
                || item == class_1802.field_8328
                || item == class_1802.field_27021
                || item == class_1802.field_29025) {
            return 1;
        }

        return 10;
    }

    public boolean isRemoteControlled() {
        return remoteControl;
    }

    public boolean isControlledBy(class_1657 player) {
        // Compares UUIDs rather than player objects; an unset controller UUID never matches.
        return remoteControl && remoteControllerUuid != null && remoteControllerUuid.equals(player.method_5667());
    }

    public void startRemoteControl(class_1657 player) {
        // When the miner is already controlled, a repeat request from its own controller zeros the
        // stored input, refreshes chunk loading and resends the active-state payload. A request
        // from any other player is ignored.
        if (isRemoteControlled()) {
            if (isControlledBy(player)) {
                remoteForward = 0.0f;
                remoteSideways = 0.0f;
                updateControlChunkLoading();
                if (player instanceof class_3222 serverPlayer) {
                    ServerPlayNetworking.send(serverPlayer, new RemoteControlStatePayload(true, false, method_5628()));
                }
            }
            return;
        }
        // The player and any rider are dismounted before taking control, because remote control
        // and riding exclude each other (see method_5818). The player's control of any other
        // miner ends, so input and toggles reach this one.
        player.method_5848();
        // The passenger list is copied before dismounting, since dismounting changes that list
        // while it would be iterated.
        List.copyOf(method_5685()).forEach(class_1297::method_5848);
        // Only miners inside the player's box grown by 1024 blocks are searched, so control is
        // ended only for miners found in that range.
        method_73183().method_8390(MinerEntity.class, player.method_5829().method_1014(1024.0), miner -> miner.isControlledBy(player))
                .forEach(MinerEntity::stopRemoteControl);
        remoteControl = true;
        remoteControllerUuid = player.method_5667();
        remoteForward = 0.0f;
        remoteSideways = 0.0f;
        // Control always begins with the drill switched off.
        setDrilling(false);
        updateControlChunkLoading();

        if (player instanceof class_3222 serverPlayer) {
            // Tells the client control is active; the payload carries false and this miner's
            // method_5628 value.
            ServerPlayNetworking.send(serverPlayer, new RemoteControlStatePayload(true, false, method_5628()));
        }
    }

    public void stopRemoteControl() {
        // Even a miner that is not controlled releases any chunks still marked forced, which
        // removal and loading depend on.
        if (!remoteControl && remoteControllerUuid == null) {
            clearControlChunkLoading();
            return;
        }
        // The controller is looked up before remoteControllerUuid is cleared, because the lookup
        // needs that UUID. The stop payload carries -1 as its third value.
        class_3222 controller = getRemoteControllerServerPlayer();
        remoteControl = false;
        remoteControllerUuid = null;
        remoteForward = 0.0f;
        remoteSideways = 0.0f;
        clearControlChunkLoading();

        if (controller != null) {
            ServerPlayNetworking.send(controller, new RemoteControlStatePayload(false, false, -1));
        }
    }

    public void setRemoteInput(RemoteControlInputPayload payload) {
        // Input is dropped while the miner is not remote controlled. Otherwise it is stored as
        // sent, without clamping, and used on later ticks.
        if (!remoteControl) return;
        remoteForward = payload.forward();
        remoteSideways = payload.sideways();
    }

    @Nullable
    private class_3222 getRemoteControllerServerPlayer() {
        // Looks the UUID up in the server's player list, so only online players are found; returns
        // null on the client or with no controller set.
        if (!(method_73183() instanceof class_3218 serverWorld) || remoteControllerUuid == null) return null;
        return serverWorld.method_8503().method_3760().method_14602(remoteControllerUuid);
    }

    private void tickRemoteConnection() {
        if (!isRemoteControlled()) return;
        class_3222 controller = getRemoteControllerServerPlayer();
        // Control ends if the controller is offline, dead, or in a different world from the miner;
        // otherwise the forced square is moved to follow the miner.
        if (controller == null || !controller.method_5805()) {
            stopRemoteControl();
            return;
        }
        if (controller.method_51469() != method_73183()) {
            stopRemoteControl();
            return;
        }
        updateControlChunkLoading();
    }

    private void tickRemoteControl() {
        // Reuses the last stored input each tick, so the miner keeps moving on the previous values
        // until a new payload replaces them.
        applyControlledMovement(remoteForward, remoteSideways, getDrillPitchDegrees());
    }

    // Keeps the chunks around the miner force-loaded while it is remote controlled.
    private void updateControlChunkLoading() {
        if (!(method_73183() instanceof class_3218 serverWorld)) return;
        // Block coordinates are shifted right by 4 to get chunk coordinates, and the arithmetic
        // shift floors: x 37 gives chunk 2, and x -1 gives chunk -1. If the same centre is already
        // forced, nothing happens. Otherwise the old square is released before the new one is
        // forced, so chunks shared by both are unforced and forced again within the same call.
        int centerChunkX = method_24515().method_10263() >> 4;
        int centerChunkZ = method_24515().method_10260() >> 4;
        if (controlChunksForced && controlChunkCenterX == centerChunkX && controlChunkCenterZ == centerChunkZ) {
            return;
        }
        clearControlChunkLoading(serverWorld);
        forceControlChunkArea(serverWorld, centerChunkX, centerChunkZ);
    }

    private void forceControlChunkArea(class_3218 serverWorld, int centerChunkX, int centerChunkZ) {
        // Forces (2 times radius plus 1) squared chunks and records their centre, which
        // clearControlChunkLoading later uses to release the same chunks. A centre of (2, -1)
        // forces chunk x 1 to 3 and z -2 to 0.
        for (int x = centerChunkX - CONTROL_CHUNK_RADIUS; x <= centerChunkX + CONTROL_CHUNK_RADIUS; x++) {
            for (int z = centerChunkZ - CONTROL_CHUNK_RADIUS; z <= centerChunkZ + CONTROL_CHUNK_RADIUS; z++) {
                serverWorld.method_17988(x, z, true);
            }
        }
        controlChunkCenterX = centerChunkX;
        controlChunkCenterZ = centerChunkZ;
        controlChunksForced = true;
    }

    private void clearControlChunkLoading() {
        if (method_73183() instanceof class_3218 serverWorld) {
            clearControlChunkLoading(serverWorld);
        } else {
            // Without a server world nothing can be unforced, so only the flag is reset.
            controlChunksForced = false;
        }
    }

    private void clearControlChunkLoading(class_3218 serverWorld) {
        // Releases the square recorded when it was forced, not a square around the miner's current
        // position.
        if (!controlChunksForced) return;
        for (int x = controlChunkCenterX - CONTROL_CHUNK_RADIUS; x <= controlChunkCenterX + CONTROL_CHUNK_RADIUS; x++) {
            for (int z = controlChunkCenterZ - CONTROL_CHUNK_RADIUS; z <= controlChunkCenterZ + CONTROL_CHUNK_RADIUS; z++) {
                serverWorld.method_17988(x, z, false);
            }
        }
        controlChunksForced = false;
    }

    // =========================================================================
    // Summon
    // =========================================================================

    public void setSummonTarget(class_1657 player) {
        // Summon mode turns drilling on at once, so the miner mines and damages along whatever
        // path it then moves; clearSummonTarget switches drilling off again.
        this.summonMode = true;
        this.summonTargetUuid = player.method_5667();
        setDrilling(true);
    }

    public void clearSummonTarget() {
        this.summonMode = false;
        this.summonTargetUuid = null;
        setDrilling(false);
    }

    public boolean isSummoning() {
        return summonMode;
    }

    @Nullable
    public class_1657 getSummonTarget() {
        // The player is resolved by UUID in this world on every call, so a target who is absent
        // from it yields null, as does a call on the client.
        if (!(method_73183() instanceof class_3218 serverWorld)) return null;
        if (summonTargetUuid == null) return null;
        return serverWorld.method_18470(summonTargetUuid);
    }

    // =========================================================================
    // Movement
    // =========================================================================

    @Override
    public void method_6091(class_243 movementInput) {
        // A riding player steers with their own forward and sideways input. With no rider, a
        // remote-controlled miner skips inherited travel because tickRemoteControl moves it. Only
        // in the remaining cases does the default movement run.
        class_1309 controller = method_5642();

        if (controller instanceof class_1657 player) {
            applyControlledMovement(player.field_6250, player.field_6212, getDrillPitchDegrees());
            return;
        }

        if (isRemoteControlled()) return;

        super.method_6091(movementInput);
    }

    private void applyControlledMovement(float forward, float sideways, float pitchDegrees) {
        // Inputs within 0.01 of zero count as no input.
        boolean hasInput = Math.abs(forward) > 0.01f || Math.abs(sideways) > 0.01f;

        if (hasInput) {
            if (Math.abs(sideways) > 0.01f) {
                // Sideways input turns the miner rather than strafing. The target yaw lies 12
                // degrees per unit of input away, and the lerp covers 0.45 of that, so sideways
                // 1.0 turns 5.4 degrees per tick. Body and head yaw are then matched to the
                // result.
                float targetYaw = method_36454() - sideways * 12.0f;
                method_36456(class_3532.method_17821(0.45f, method_36454(), targetYaw));
            }

            method_5847(method_36454());
            method_5636(method_36454());

            double yawRad = Math.toRadians(method_36454());
            double pitchRad = Math.toRadians(pitchDegrees);
            // Speed is the movement attribute times 0.13, split by the drill pitch into horizontal
            // and vertical parts. With the base 0.35 and a 45 degree pitch, 0.0455 becomes about
            // 0.032 in each part. Forward input scales both parts, so backing up also reverses the
            // climb or descent. The horizontal direction is (-sin yaw, cos yaw).
            double speed = method_45325(class_5134.field_23719) * 0.13;

            double horizontalSpeed = speed * Math.cos(pitchRad);
            double verticalSpeed = speed * Math.sin(pitchRad);

            method_5762(
                    -Math.sin(yawRad) * horizontalSpeed * forward,
                    verticalSpeed * forward,
                    Math.cos(yawRad) * horizontalSpeed * forward
            );
        } else {
            // With no input, velocity whose squared measure is below 0.0004 (under 0.02) loses its
            // horizontal part, so the miner halts instead of creeping; vertical motion is kept.
            class_243 current = method_18798();
            if (current.method_37268() < 0.0004) {
                method_18800(0.0, current.field_1351, 0.0);
            }
        }

        // While airborne, method_7490 is subtracted from vertical velocity each tick, since this
        // path returns without running the inherited travel.
        if (!method_24828()) {
            method_5762(0.0, -method_7490(), 0.0);
        }

        // Moves by the accumulated velocity, then damps horizontal velocity by 0.90 on the ground
        // or 0.96 otherwise, leaving vertical velocity unchanged.
        method_5784(class_1313.field_6308, method_18798());
        double horizontalDrag = method_24828() ? 0.90 : 0.96;
        method_18799(method_18798().method_18805(horizontalDrag, 1.0, horizontalDrag));
    }

    private boolean isMoving() {
        // A squared threshold of 0.0001 (speed 0.01) decides whether the movement animation plays.
        return method_18798().method_37268() > 0.0001;
    }

    // Picks the movement animation from the velocity relative to the miner's facing.
    private RawAnimation getMovementAnimation() {
        // Projects velocity onto forward (-sin yaw, cos yaw) and right (-cos yaw, -sin yaw). At
        // yaw 0, velocity x -0.1 and z 0.05 give forward 0.05 and strafe 0.1; strafe is above
        // 0.08, so MOVE_FORWARD_RIGHT is chosen. Zero forward speed counts as forward.
        class_243 velocity = method_18798();
        double yawRad = Math.toRadians(method_36454());
        double forwardX = -Math.sin(yawRad);
        double forwardZ = Math.cos(yawRad);
        double rightX = -Math.cos(yawRad);
        double rightZ = -Math.sin(yawRad);
        double forward = velocity.field_1352 * forwardX + velocity.field_1350 * forwardZ;
        double strafe = velocity.field_1352 * rightX + velocity.field_1350 * rightZ;

        if (forward >= 0.0) {
            if (Math.abs(strafe) > 0.08) {
                return strafe > 0.0 ? MOVE_FORWARD_RIGHT : MOVE_FORWARD_LEFT;
            }
            return MOVE_FORWARD;
        }
        if (Math.abs(strafe) > 0.08) {
            return strafe > 0.0 ? MOVE_BACKWARD_RIGHT : MOVE_BACKWARD_LEFT;
        }
        return MOVE_BACKWARD;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The two controllers are independent, so the drilling and movement animations can play at
        // the same time.
        controllers.add(new AnimationController<>("movement_controller", 0, state -> {
            if (!isMoving()) return PlayState.STOP;
            state.setAnimation(getMovementAnimation());
            return PlayState.CONTINUE;
        }));
        controllers.add(new AnimationController<>("drilling_controller", 0, state -> {
            if (isDrilling()) {
                state.setAnimation(DRILLING_ANIM);
                return PlayState.CONTINUE;
            }
            return PlayState.STOP;
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object object) {
        // Animation time follows the entity's tick counter field_6012.
        return this.field_6012;
    }

    public void setDrilling(boolean drilling) {
        this.field_6011.method_12778(DRILLING, drilling);
    }

    public boolean isDrilling() {
        return this.field_6011.method_12789(DRILLING);
    }

    public int getDrillPitchSteps() {
        return this.field_6011.method_12789(DRILL_PITCH_STEPS);
    }

    public float getDrillPitchDegrees() {
        // Steps times 15, so -2 steps gives -30 degrees.
        return getDrillPitchSteps() * PITCH_STEP_DEGREES;
    }

    public void setDrillPitchDegrees(float degrees) {
        // Degrees are rounded to the nearest step and clamped. 40 gives round(2.67), which is 3
        // steps or 45 degrees; 200 gives 13, clamped to 6, or 90 degrees. The entity's own pitch
        // is then set to the stepped value.
        int steps = class_3532.method_15340(Math.round(degrees / PITCH_STEP_DEGREES), -MAX_PITCH_STEPS, MAX_PITCH_STEPS);
        this.field_6011.method_12778(DRILL_PITCH_STEPS, steps);
        syncVisualPitch();
    }

    public void adjustDrillPitch(int delta) {
        // Clamped at plus or minus 6, so repeated +1 calls stop at 90 degrees.
        int next = class_3532.method_15340(getDrillPitchSteps() + delta, -MAX_PITCH_STEPS, MAX_PITCH_STEPS);
        this.field_6011.method_12778(DRILL_PITCH_STEPS, next);
        syncVisualPitch();
    }

    private void syncVisualPitch() {
        // Called from every tick in method_6007 and after each pitch change, so the entity's pitch
        // follows the stepped drill pitch.
        method_36457(getDrillPitchDegrees());
    }

    private void syncPassengerPitch() {
        // Only the controlling passenger is updated: its pitch follows the drill and its yaw
        // follows the miner, and a player rider also has method_5636 set to that yaw.
        class_1309 passenger = method_5642();
        if (passenger == null) return;

        float pitch = getDrillPitchDegrees();
        passenger.method_36457(pitch);
        passenger.method_5847(method_36454());

        if (passenger instanceof class_1657) {
            passenger.method_5636(method_36454());
        }
    }

    @Override
    public float method_49476() {
        // Returns 1.5 only while drilling with a positive pitch, which the movement and drilling
        // math treat as upward because they use sin(pitch) as the rise; otherwise the inherited
        // value.
        return isDrilling() && getDrillPitchDegrees() > 0.0f ? 1.5f : super.method_49476();
    }

    @Override
    protected void method_5652(class_11372 view) {
        // Saves drilling, pitch steps, the forced chunk square and the inventory; remote control
        // and summon state are not written.
        super.method_5652(view);
        view.method_71472("Drilling", isDrilling());
        view.method_71465("DrillPitchSteps", getDrillPitchSteps());
        view.method_71472("ControlChunksForced", controlChunksForced);
        view.method_71465("ControlChunkX", controlChunkCenterX);
        view.method_71465("ControlChunkZ", controlChunkCenterZ);
        class_1262.method_5426(view, minerInventory);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        setDrilling(view.method_71433("Drilling", false));
        // Pitch is clamped on load, so a saved value outside the range becomes plus or minus 6.
        this.field_6011.method_12778(DRILL_PITCH_STEPS,
                class_3532.method_15340(view.method_71424("DrillPitchSteps", 0), -MAX_PITCH_STEPS, MAX_PITCH_STEPS));
        class_1262.method_5429(view, minerInventory);
        syncVisualPitch();
        // Remote control is not saved, so the chunks it left forced are released on load.
        controlChunksForced = view.method_71433("ControlChunksForced", false);
        controlChunkCenterX = view.method_71424("ControlChunkX", 0);
        controlChunkCenterZ = view.method_71424("ControlChunkZ", 0);
        clearControlChunkLoading();
    }

    @Override
    protected void method_16078(class_3218 world) {
        // Scatters the contents into the world, then empties the inventory so the same stacks
        // cannot be dropped a second time.
        class_1264.method_5452(world, this, this);
        this.method_5448();
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // The menu is backed by this entity as its inventory.
        return new MinerScreenHandler(syncId, playerInventory, this);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.evretra.miner");
    }


    @Override
    protected boolean method_5818(class_1297 passenger) {
        // Only players may ride, one at a time, and never while remote controlled; this matches
        // startRemoteControl, which dismounts everyone.
        return !isRemoteControlled() && passenger instanceof class_1657 && method_5685().isEmpty();
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // On the server, the item compared with class_1802.field_8600 is handled first. Sneaking
        // with it stops control only if this player holds control. Without sneaking, it takes
        // control of a free miner, refreshes chunks on the player's own miner, and does nothing on
        // another player's. Without that item, sneaking opens the screen served by createMenu, a
        // remote-controlled miner refuses riders, and otherwise the player tries to mount. Handled
        // cases return field_21466; the client and a failed mount get field_5812.
        class_1799 held = player.method_5998(hand);

        if (!method_73183().method_8608()) {
            if (held.method_31574(class_1802.field_8600)) {
                if (player.method_5715()) {
                    if (isControlledBy(player)) {
                        stopRemoteControl();
                    }
                    return class_1269.field_21466;
                }
                if (!isRemoteControlled()) {
                    startRemoteControl(player);
                } else if (isControlledBy(player)) {
                    updateControlChunkLoading();
                }
                return class_1269.field_21466;
            }

            if (player.method_5715()) {
                if (player instanceof class_3222 serverPlayer) {
                    serverPlayer.method_17355(this);
                }
                return class_1269.field_21466;
            }
            if (isRemoteControlled()) {
                return class_1269.field_21466;
            }
            if (player.method_5804(this)) {
                return class_1269.field_21466;
            }
        }
        return class_1269.field_5812;
    }

    @Nullable
    public class_1309 method_5642() {
        // Only the first passenger from method_31483 counts, and only if it is living.
        return method_31483() instanceof class_1309 livingEntity ? livingEntity : null;
    }

    @Override
    public boolean method_5810() {
        return true;
    }

    @Override
    public boolean method_30949(class_1297 other) {
        // Entities for which method_5794 holds are excluded before the superclass rule applies.
        return !method_5794(other) && super.method_30949(other);
    }

    // Mines a 3x3x3 area in front of the drill, following its yaw and pitch.
    private void breakDrillBlocks() {
        if (method_73183().method_8608() || !isDrilling()) return;
        class_3218 world = (class_3218) method_73183();

        // The drill direction combines yaw and pitch into a unit vector. Its origin is the box
        // centre raised to one block above the box bottom, and the target point lies 1.25 ahead
        // along it. The block containing that point is the centre of the scan.
        double yawRad = Math.toRadians(method_36454());
        double pitchRad = Math.toRadians(getDrillPitchDegrees());
        double forwardX = -Math.sin(yawRad) * Math.cos(pitchRad);
        double forwardY = Math.sin(pitchRad);
        double forwardZ = Math.cos(yawRad) * Math.cos(pitchRad);

        class_243 center = method_5829().method_1005();
        double originY = method_5829().field_1322 + 1.0;
        double targetX = center.field_1352 + forwardX * MINE_FORWARD_DISTANCE;
        double targetY = originY + forwardY * MINE_FORWARD_DISTANCE;
        double targetZ = center.field_1350 + forwardZ * MINE_FORWARD_DISTANCE;

        class_2338 base = class_2338.method_49637(targetX, targetY, targetZ);
        class_2338.class_2339 pos = new class_2338.class_2339();

        for (int x = base.method_10263() - MINE_RADIUS; x <= base.method_10263() + MINE_RADIUS; x++) {
            for (int y = base.method_10264() - MINE_RADIUS; y <= base.method_10264() + MINE_RADIUS; y++) {
                for (int z = base.method_10260() - MINE_RADIUS; z <= base.method_10260() + MINE_RADIUS; z++) {
                    pos.method_10103(x, y, z);
                    class_2680 state = world.method_8320(pos);
                    // Air is skipped, and so is any block with negative hardness, which is never
                    // mined.
                    if (state.method_26215()) continue;

                    float hardness = state.method_26214(world, pos);
                    if (hardness < 0.0f) continue;

                    // Keeps only blocks whose centre lies between 0.25 behind and 1.25 ahead of
                    // the target, measured along the drill direction. With a level drill facing +Z
                    // and the target at z 10.3, the layer at z 9 (centre 9.5, projection -0.8) is
                    // skipped, while z 10 (0.2) and z 11 (1.2) are mined.
                    double dx = x + 0.5 - targetX;
                    double dy = y + 0.5 - targetY;
                    double dz = z + 0.5 - targetZ;
                    double dot = dx * forwardX + dy * forwardY + dz * forwardZ;
                    if (dot < -0.25 || dot > MINE_FORWARD_DISTANCE) continue;

                    // Drops are computed from the state and block entity, with an empty tool
                    // stack, before the block is removed, because both are gone after removal. The
                    // computed drops then go to storeDrillDrops.
                    List<class_1799> drops = class_2248.method_9609(state, world, pos, world.method_8321(pos), this, class_1799.field_8037);
                    world.method_8651(pos, false, this);
                    storeDrillDrops(drops);
                }
            }
        }
    }

    private void damageDrillEntities() {
        if (method_73183().method_8608() || !isDrilling()) return;
        class_3218 world = (class_3218) method_73183();

        // Uses the same direction and target point as breakDrillBlocks; the hit box is a 3-block
        // cube centred on the target.
        double yawRad = Math.toRadians(method_36454());
        double pitchRad = Math.toRadians(getDrillPitchDegrees());
        double forwardX = -Math.sin(yawRad) * Math.cos(pitchRad);
        double forwardY = Math.sin(pitchRad);
        double forwardZ = Math.cos(yawRad) * Math.cos(pitchRad);

        class_243 center = method_5829().method_1005();
        double originY = method_5829().field_1322 + 1.0;
        double targetX = center.field_1352 + forwardX * MINE_FORWARD_DISTANCE;
        double targetY = originY + forwardY * MINE_FORWARD_DISTANCE;
        double targetZ = center.field_1350 + forwardZ * MINE_FORWARD_DISTANCE;

        class_238 hitBox = new class_238(
                targetX - 1.5, targetY - 1.5, targetZ - 1.5,
                targetX + 1.5, targetY + 1.5, targetZ + 1.5
        );

        // Damage is credited to the riding player if there is one, else to the remote controller
        // found by UUID in this world, else to the miner as a mob.
        class_1657 controllerPlayer = null;
        if (method_5642() instanceof class_1657 passengerPlayer) {
            controllerPlayer = passengerPlayer;
        } else if (remoteControllerUuid != null) {
            controllerPlayer = world.method_18470(remoteControllerUuid);
        }

        class_1282 mobSource = world.method_48963().method_48812(this);
        class_1282 playerSource = controllerPlayer != null
                ? world.method_48963().method_48802(controllerPlayer)
                : mobSource;

        // Riders and the controlling passenger are filtered out here, and players are skipped
        // below, so only non-player entities are hit.
        for (class_1297 entity : world.method_8333(
                this,
                hitBox,
                target -> target.method_5805()
                        && target != method_5642()
                        && !method_5685().contains(target)
        )) {
            if (entity instanceof class_1657) continue;

            // A hit part with a non-null owner passes 100 damage to that owner, and nothing else
            // is done for the part itself.
            if (entity instanceof class_1508 dragonPart) {
                if (dragonPart.field_7007 != null) {
                    dragonPart.field_7007.method_64397(world, playerSource, 100.0f);
                }
                continue;
            }

            if (entity instanceof class_1545 blazeEntity) {
                blazeEntity.method_64397(world, playerSource, 40.0f);
            }

            // Any living entity in the box receives a 40-point damage call on every drilling tick.
            if (entity instanceof class_1309 living) {
                living.method_64397(world, playerSource, 40.0f);
            }
        }
    }

}

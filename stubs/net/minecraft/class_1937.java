// Stand-in for Minecraft: World, blocks by position (missing = air) and entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 {
    final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();

    public abstract boolean method_8608();

    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entityClass.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(entityClass.cast(entity))) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, entity -> entity != except && predicate.test(entity));
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    public class_2586 method_8321(class_2338 pos) {
        // Always null here; Minecraft gives the block entity at the position.
        return null;
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
        // The mod breaks with drop false and stores the drops itself, so no drops are spawned here.
        return blocks.remove(pos) != null;
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1297 entity : entities) {
            if (entity instanceof class_1657 player && player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public class_1297 method_8469(int id) {
        for (class_1297 entity : entities) {
            if (entity.method_5628() == id) {
                return entity;
            }
        }
        return null;
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    // Host: adds an entity, places a block, ticks every entity that rides nothing once.
    public void spawnEntity(class_1297 entity) {
        entity.world = this;
        entities.add(entity);
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        blocks.put(new class_2338(pos.method_10263(), pos.method_10264(), pos.method_10260()), state);
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481() && entity.method_5854() == null) {
                entity.method_5773();
            }
        }
    }
}

// Stand-in for Minecraft: Items, one distinct item for each field the mod names (field_8600 is the control item).
package net.minecraft;

/**
 * Each item is made from one string and no settings; the game's Items passes settings and
 * registers each item.
 */
public final class class_1802 {
    private class_1802() {}

    public static final class_1792 field_8477 = new class_1792("item_8477");
    public static final class_1792 field_8687 = new class_1792("item_8687");
    public static final class_1792 field_22021 = new class_1792("item_22021");
    public static final class_1792 field_22019 = new class_1792("item_22019");
    public static final class_1792 field_8603 = new class_1792("item_8603");
    public static final class_1792 field_8733 = new class_1792("item_8733");
    public static final class_1792 field_22018 = new class_1792("item_22018");
    public static final class_1792 field_8620 = new class_1792("item_8620");
    public static final class_1792 field_8695 = new class_1792("item_8695");
    public static final class_1792 field_8725 = new class_1792("item_8725");
    public static final class_1792 field_8759 = new class_1792("item_8759");
    public static final class_1792 field_8155 = new class_1792("item_8155");
    public static final class_1792 field_33400 = new class_1792("item_33400");
    public static final class_1792 field_33402 = new class_1792("item_33402");
    public static final class_1792 field_27022 = new class_1792("item_27022");
    public static final class_1792 field_8713 = new class_1792("item_8713");
    public static final class_1792 field_20412 = new class_1792("item_20412");
    public static final class_1792 field_8831 = new class_1792("item_8831");
    public static final class_1792 field_8110 = new class_1792("item_8110");
    public static final class_1792 field_20391 = new class_1792("item_20391");
    public static final class_1792 field_28866 = new class_1792("item_28866");
    public static final class_1792 field_8328 = new class_1792("item_8328");
    public static final class_1792 field_27021 = new class_1792("item_27021");
    public static final class_1792 field_29025 = new class_1792("item_29025");
    public static final class_1792 field_8600 = new class_1792("item_8600");
}

// Stand-in for Minecraft: PacketCodec; fields are written and read in codec order.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /**
     * Takes the encoder as (buffer, value), as Minecraft's ofStatic does, while Minecraft's of
     * takes the value first.
     */
    static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return decoder.apply(buf);
            }

            @Override
            public void encode(B buf, V value) {
                encoder.accept(buf, value);
            }
        };
    }

    static <B, V> class_9139<B, V> method_56431(V value) {
        // Writes nothing and ignores the value it is given, whereas Minecraft's unit codec throws
        // when that value differs from its own.
        return of((buf, v) -> {}, buf -> value);
    }

    static <B, V, T1> class_9139<B, V> method_56434(class_9139<? super B, T1> codec1, Function<V, T1> from1,
                                                     Function<T1, V> to) {
        return of((buf, v) -> codec1.encode(buf, from1.apply(v)), buf -> to.apply(codec1.decode(buf)));
    }

    static <B, V, T1, T2> class_9139<B, V> method_56435(class_9139<? super B, T1> codec1, Function<V, T1> from1,
                                                         class_9139<? super B, T2> codec2, Function<V, T2> from2,
                                                         BiFunction<T1, T2, V> to) {
        return of((buf, v) -> {
            codec1.encode(buf, from1.apply(v));
            codec2.encode(buf, from2.apply(v));
        }, buf -> to.apply(codec1.decode(buf), codec2.decode(buf)));
    }

    static <B, V, T1, T2, T3> class_9139<B, V> method_56436(class_9139<? super B, T1> codec1, Function<V, T1> from1,
                                                             class_9139<? super B, T2> codec2, Function<V, T2> from2,
                                                             class_9139<? super B, T3> codec3, Function<V, T3> from3,
                                                             Function3<T1, T2, T3, V> to) {
        return of((buf, v) -> {
            codec1.encode(buf, from1.apply(v));
            codec2.encode(buf, from2.apply(v));
            codec3.encode(buf, from3.apply(v));
        }, buf -> to.apply(codec1.decode(buf), codec2.decode(buf), codec3.decode(buf)));
    }

    interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }
}

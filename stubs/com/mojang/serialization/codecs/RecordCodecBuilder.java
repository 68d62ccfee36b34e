// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's codec from its fields, all in one
// plain map.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {

	private final BiConsumer<O, Map<String, Object>> writer;
	private final Function<Map<?, ?>, F> reader;

	/** host: a field of O, as MapCodec.forGetter makes it. */
	public RecordCodecBuilder(BiConsumer<O, Map<String, Object>> writer, Function<Map<?, ?>, F> reader) {
		this.writer = writer;
		this.reader = reader;
	}

	public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static final class Instance<O> {

		public <F1, F2, F3> Group3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> first,
				RecordCodecBuilder<O, F2> second, RecordCodecBuilder<O, F3> third) {
			return new Group3<>(first, second, third);
		}
	}

	public record Group3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> first, RecordCodecBuilder<O, F2> second,
			RecordCodecBuilder<O, F3> third) {

		public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> constructor) {
			return Codec.of(record -> {
				Map<String, Object> map = new LinkedHashMap<>();
				first.writer.accept(record, map);
				second.writer.accept(record, map);
				third.writer.accept(record, map);
				return map;
			}, data -> {
				Map<?, ?> map = (Map<?, ?>) data;
				return constructor.apply(first.reader.apply(map), second.reader.apply(map), third.reader.apply(map));
			});
		}
	}

	public interface Function3<T1, T2, T3, R> {

		R apply(T1 first, T2 second, T3 third);
	}
}

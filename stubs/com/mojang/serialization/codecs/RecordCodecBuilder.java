// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's codec from its fields, all in one
// plain map.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Instance<O>, F> {

	private final BiConsumer<O, Map<String, Object>> writer;
	private final Function<Map<?, ?>, F> reader;

	/** host: writes its part of O to a map and reads F back from it. */
	public RecordCodecBuilder(BiConsumer<O, Map<String, Object>> writer, Function<Map<?, ?>, F> reader) {
		this.writer = writer;
		this.reader = reader;
	}

	/**
	 * Encoding fills a new LinkedHashMap and decoding casts the data to a Map and reads each field
	 * with no error result, whereas DataFixerUpper's codecs work through DynamicOps and report
	 * failure as a DataResult.
	 */
	public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Instance<O>, O>> builder) {
		RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
		return Codec.of(value -> {
			Map<String, Object> map = new LinkedHashMap<>();
			record.writer.accept(value, map);
			return map;
		}, data -> record.reader.apply((Map<?, ?>) data));
	}

	@SuppressWarnings("unchecked")
	private static <O, F> RecordCodecBuilder<O, F> unbox(App<Instance<O>, F> box) {
		return (RecordCodecBuilder<O, F>) box;
	}

	public static final class Instance<O> implements Applicative<Instance<O>> {

		public <T1, T2, T3> Products.P3<Instance<O>, T1, T2, T3> group(App<Instance<O>, T1> first,
				App<Instance<O>, T2> second, App<Instance<O>, T3> third) {
			return new Products.P3<>(first, second, third);
		}

		@Override
		public <T1, T2, T3, R> App<Instance<O>, R> ap3(Function3<T1, T2, T3, R> function, App<Instance<O>, T1> first,
				App<Instance<O>, T2> second, App<Instance<O>, T3> third) {
			RecordCodecBuilder<O, T1> a = unbox(first);
			RecordCodecBuilder<O, T2> b = unbox(second);
			RecordCodecBuilder<O, T3> c = unbox(third);
			return new RecordCodecBuilder<O, R>((record, map) -> {
				a.writer.accept(record, map);
				b.writer.accept(record, map);
				c.writer.accept(record, map);
			}, map -> function.apply(a.reader.apply(map), b.reader.apply(map), c.reader.apply(map)));
		}
	}
}

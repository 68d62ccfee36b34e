// Stand-in for DataFixerUpper's MapCodec: one field, written to and read from a plain map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class MapCodec<A> {

	private final BiConsumer<A, Map<String, Object>> writer;
	private final Function<Map<?, ?>, A> reader;

	MapCodec(BiConsumer<A, Map<String, Object>> writer, Function<Map<?, ?>, A> reader) {
		this.writer = writer;
		this.reader = reader;
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>((record, map) -> writer.accept(getter.apply(record), map), reader);
	}
}

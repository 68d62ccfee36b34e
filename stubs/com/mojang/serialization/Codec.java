// Stand-in for DataFixerUpper's Codec: encodes a value to plain Java data (maps, lists, strings,
// numbers) and decodes it back.
package com.mojang.serialization;

import com.mojang.serialization.codecs.PrimitiveCodec;

import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {

	PrimitiveCodec<String> STRING = new PrimitiveCodec<>() {
		@Override
		public Object encode(String value) {
			return value;
		}

		@Override
		public String decode(Object data) {
			return (String) data;
		}
	};

	/** host: the value as plain data. */
	Object encode(A value);

	/** host: the value back from plain data. */
	A decode(Object data);

	/** host: a codec from its two directions. */
	static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
		return new Codec<>() {
			@Override
			public Object encode(A value) {
				return encoder.apply(value);
			}

			@Override
			public A decode(Object data) {
				return decoder.apply(data);
			}
		};
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(value -> encode(from.apply(value)), data -> to.apply(decode(data)));
	}

	/** A missing key decodes as the default. */
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return new MapCodec<>((value, map) -> map.put(name, encode(value)),
				map -> map.containsKey(name) ? decode(map.get(name)) : defaultValue);
	}

	/** An empty Optional writes no key. */
	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		return new MapCodec<>((value, map) -> value.ifPresent(present -> map.put(name, encode(present))),
				map -> Optional.ofNullable(map.get(name)).map(this::decode));
	}
}

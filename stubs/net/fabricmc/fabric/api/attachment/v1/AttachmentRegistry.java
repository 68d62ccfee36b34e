// Stand-in for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class AttachmentRegistry {

	private AttachmentRegistry() {
	}

	public static <A> AttachmentType<A> create(class_2960 id, Consumer<Builder<A>> setup) {
		AttachmentType<A> type = new AttachmentType<>(id);
		setup.accept(new Builder<>() {
			@Override
			public Builder<A> initializer(Supplier<A> initializer) {
				type.initializer = initializer;
				return this;
			}

			@Override
			public Builder<A> persistent(Codec<A> codec) {
				type.codec = codec;
				return this;
			}

			/** No entity dies here, so there is nothing to copy. */
			@Override
			public Builder<A> copyOnDeath() {
				// Unlike Fabric API, where copyOnDeath marks values to carry over on respawn, this
				// stub ignores it.
				return this;
			}
		});
		return type;
	}

	public interface Builder<A> {

		Builder<A> initializer(Supplier<A> initializer);

		Builder<A> persistent(Codec<A> codec);

		Builder<A> copyOnDeath();
	}
}

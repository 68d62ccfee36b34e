// Stand-in for Fabric API's AttachmentType: an id, an initializer and, when persistent, a codec.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class AttachmentType<A> {

	private static final Map<String, AttachmentType<?>> REGISTERED = new HashMap<>();
	private final class_2960 id;
	Supplier<A> initializer;
	Codec<A> codec;

	AttachmentType(class_2960 id) {
		this.id = id;
		REGISTERED.put(id.toString(), this);
	}

	/** host: the type registered under the id. */
	public static AttachmentType<?> byId(String id) {
		return REGISTERED.get(id);
	}

	public class_2960 id() {
		return id;
	}

	/** host: a new value from the initializer. */
	public A create() {
		return initializer.get();
	}

	public boolean isPersistent() {
		return codec != null;
	}

	/** host: a value as saved data. */
	@SuppressWarnings("unchecked")
	public Object encode(Object value) {
		return codec.encode((A) value);
	}

	/** host: a value back from saved data. */
	public A decode(Object data) {
		return codec.decode(data);
	}
}

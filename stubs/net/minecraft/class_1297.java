// Stand-in for Minecraft's Entity: a position and box in a world, and Fabric's attachments.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public abstract class class_1297 {

	private final UUID uuid = UUID.randomUUID();
	private final Random random = new Random();
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
	class_1937 world;
	double x, y, z;
	float yaw, pitch;
	private boolean alive = true;
	/** host: whether the entity sneaks. */
	public boolean sneaking;

	public UUID method_5667() {
		return uuid;
	}

	public class_1937 method_73183() {
		return world;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public double method_5858(class_1297 other) {
		return method_5649(other.x, other.y, other.z);
	}

	public double method_5649(double x, double y, double z) {
		return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
	}

	public boolean method_5805() {
		return alive;
	}

	public void method_31472() {
		alive = false;
		if (world != null) {
			world.entities.remove(this);
		}
	}

	/** Every entity here is 0.6 blocks wide and 0.8 high. */
	public class_238 method_5829() {
		return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 0.8, z + 0.3);
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public boolean method_5715() {
		return sneaking;
	}

	public boolean method_7325() {
		return false;
	}

	public class_5819 method_59922() {
		return random::nextInt;
	}

	@SuppressWarnings("unchecked")
	public <A> A getAttachedOrCreate(AttachmentType<A> type) {
		return (A) attachments.computeIfAbsent(type, AttachmentType::create);
	}

	@SuppressWarnings("unchecked")
	public <A> A setAttached(AttachmentType<A> type, A value) {
		return (A) attachments.put(type, value);
	}

	/** host: the persistent attachments as plain data, as the game saves them with the chunk. */
	public Map<String, Object> writeAttachments() {
		Map<String, Object> saved = new HashMap<>();
		attachments.forEach((type, value) -> {
			if (type.isPersistent()) {
				saved.put(type.id().toString(), type.encode(value));
			}
		});
		return saved;
	}

	/** host: reads back what writeAttachments wrote, as the game does when the chunk loads. */
	public void readAttachments(Map<String, Object> saved) {
		saved.forEach((id, data) -> {
			AttachmentType<?> type = AttachmentType.byId(id);
			attachments.put(type, type.decode(data));
		});
	}
}

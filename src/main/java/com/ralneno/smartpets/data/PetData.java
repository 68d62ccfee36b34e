package com.ralneno.smartpets.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_2338;

/**
 * Immutable per-pet persistent data.
 *
 * <ul>
 *   <li>{@code mode} – active {@link PetMode}</li>
 *   <li>{@code home} – block position set by shift-right-clicking the pet</li>
 *   <li>{@code guard} – block position captured when the pet enters "Guard Area" mode</li>
 * </ul>
 *
 * Both {@code home} and {@code guard} are stored as raw {@link class_2338} in
 * Fabric attachment data, so they survive session reloads.
 */
public record PetData(PetMode mode, Optional<class_2338> home, Optional<class_2338> guard) {

	/**
	 * A missing mode key, or an unknown name via fromName, decodes as FOLLOW_CLOSE. Home and guard
	 * are optional fields, so an empty Optional is saved as an absent key.
	 */
	public static final Codec<PetData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.STRING.xmap(PetMode::fromName, PetMode::asString)
					.optionalFieldOf("mode", PetMode.FOLLOW_CLOSE)
					.forGetter(PetData::mode),
			class_2338.field_25064.optionalFieldOf("home").forGetter(PetData::home),
			class_2338.field_25064.optionalFieldOf("guard").forGetter(PetData::guard)
	).apply(instance, PetData::new));

	public static PetData createDefault() {
		return new PetData(PetMode.FOLLOW_CLOSE, Optional.empty(), Optional.empty());
	}

	/**
	 * The record is immutable: each with-method returns a copy, which only takes effect once it is
	 * passed to PetState.set.
	 */
	public PetData withMode(PetMode newMode) {
		return new PetData(newMode, home, guard);
	}

	public PetData withHome(Optional<class_2338> newHome) {
		return new PetData(mode, newHome, guard);
	}

	public PetData withGuard(Optional<class_2338> newGuard) {
		return new PetData(mode, home, newGuard);
	}
}

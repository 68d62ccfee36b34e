/*
 * Registers the pet-data attachment under the mod id. It creates default data on first access,
 * saves the data with the PetData codec, and copies it when the entity dies.
 */
package com.ralneno.smartpets;

import com.ralneno.smartpets.data.PetData;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;

public final class SmartPetsAttachments {

	public static AttachmentType<PetData> PET_DATA;

	private SmartPetsAttachments() {
	}

	public static void register() {
		PET_DATA = AttachmentRegistry.create(
				class_2960.method_60655(SmartPets.MOD_ID, "pet_data"),
				builder -> builder
						.initializer(PetData::createDefault)
						.persistent(PetData.CODEC)
						.copyOnDeath()
		);
	}
}

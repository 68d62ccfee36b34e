/*
 * Static helpers that read and write one PetData per class_1321 through the attachment
 * SmartPetsAttachments.PET_DATA.
 */
package com.ralneno.smartpets.pet;

import com.ralneno.smartpets.SmartPetsAttachments;
import com.ralneno.smartpets.data.PetData;

import net.minecraft.class_1321;

public final class PetState {
    private PetState() { }

    /**
     * When no value is attached yet, a default one is created and attached, so later calls see the
     * same instance.
     */
    public static PetData get(class_1321 pet) {
        return pet.getAttachedOrCreate(SmartPetsAttachments.PET_DATA);
    }

    /**
     * Replaces whatever value is currently attached to this pet.
     */
    public static void set(class_1321 pet, PetData data) {
        pet.setAttached(SmartPetsAttachments.PET_DATA, data);
    }
}

/*
 * Mixin accessor that exposes two otherwise inaccessible fields of class_1308 through getters,
 * used by casting an instance to this interface.
 */
package com.ralneno.smartpets.mixin;

import net.minecraft.class_1308;
import net.minecraft.class_1355;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1308.class)
public interface MobEntityAccessor {

    /**
     * Mixin generates the body; the string must match the target field's name.
     */
    @Accessor("field_6185")
    class_1355 smartpets$getTargetSelector();

    @Accessor("field_6201")
    class_1355 smartpets$getGoalSelector();
}

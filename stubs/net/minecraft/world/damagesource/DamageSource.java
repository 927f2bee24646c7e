// Stand-in (stubs/) for Minecraft 1.20.1's DamageSource: what hurt an entity, and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {

    private final Entity causingEntity;

    /** Host side: causingEntity is null for damage that no entity caused. */
    public DamageSource(Entity causingEntity) {
        this.causingEntity = causingEntity;
    }

    /** The entity that caused the damage, or null. */
    public Entity m_7639_() {
        return causingEntity;
    }
}

// Stand-in (stubs/) for Minecraft 1.20.1's PoiTypes: the home (bed) POI, the one the mod looks for.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;

public class PoiTypes {

    /** the key of the home POI, which beds are */
    public static final ResourceKey<PoiType> f_218060_ = new ResourceKey<>(new ResourceLocation("minecraft", "home"));

    private static final Holder<PoiType> HOME = new Holder<>(f_218060_);

    /** Host side: the POI type a block state is, if any. */
    public static Optional<Holder<PoiType>> forState(BlockState state) {
        return state.m_60734_() instanceof BedBlock ? Optional.of(HOME) : Optional.empty();
    }
}

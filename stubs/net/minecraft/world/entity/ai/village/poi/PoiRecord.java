// Stand-in (stubs/) for Minecraft 1.20.1's PoiRecord: a point of interest at a position.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;

public class PoiRecord {

    private final BlockPos pos;
    final Holder<PoiType> type;

    PoiRecord(BlockPos pos, Holder<PoiType> type) {
        this.pos = pos;
        this.type = type;
    }

    /** its position */
    public BlockPos m_27257_() {
        return pos;
    }
}

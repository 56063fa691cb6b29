// Stand-in for Fabric API (host): ItemGroupEvents, one event per creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;

public final class ItemGroupEvents {
    public static final Map<class_2960, Event<ModifyEntries>> MODIFY_ENTRIES = new ConcurrentHashMap<>();

    private ItemGroupEvents() {}

    /**
     * Takes an identifier here; Fabric takes the tab's registry key.
     */
    public static Event<ModifyEntries> modifyEntriesEvent(class_2960 tab) {
        return MODIFY_ENTRIES.computeIfAbsent(tab, t -> new Event<>());
    }

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}

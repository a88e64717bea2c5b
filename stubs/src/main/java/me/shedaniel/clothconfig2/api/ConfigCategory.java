// Replacement for Cloth Config's ConfigCategory: its entries in order
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategory {
    final List<FieldBuilder<?>> entries = new ArrayList<>();

    public ConfigCategory addEntry(FieldBuilder<?> entry) {
        entries.add(entry);
        return this;
    }
}

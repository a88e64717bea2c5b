// Replacement for Cloth Config's ConfigBuilder: collects the categories and builds the screen
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigBuilder {
    final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    Runnable savingRunnable = () -> {};

    public static ConfigBuilder create() { return new ConfigBuilder(); }
    // nothing is displayed here: the parent screen and the title are not kept
    public ConfigBuilder setParentScreen(class_437 parent) { return this; }
    public ConfigBuilder setTitle(class_2561 title) { return this; }
    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
    public ConfigBuilder setSavingRunnable(Runnable runnable) { savingRunnable = runnable; return this; }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        return categories.computeIfAbsent(name.toString(), k -> new ConfigCategory());
    }

    public class_437 build() { return new ClothConfigScreen(this); }
}

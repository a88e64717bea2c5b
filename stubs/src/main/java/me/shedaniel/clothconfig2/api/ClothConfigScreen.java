// Replacement for Cloth Config's built screen: the user finds entries, sets values and saves
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_437;

public class ClothConfigScreen extends class_437 {
    private final ConfigBuilder builder;

    ClothConfigScreen(ConfigBuilder builder) {
        this.builder = builder;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> FieldBuilder<T> entry(String category, String title) {
        return (FieldBuilder<T>) builder.categories.get(category).entries.stream()
                .filter(e -> e.title.toString().equals(title)).findFirst().orElseThrow();
    }

    /** The Save button: refused (false) while any entry is out of its bounds, else every save consumer, then the saving runnable. */
    public boolean save() {
        var entries = builder.categories.values().stream().flatMap(c -> c.entries.stream()).toList();
        if (!entries.stream().allMatch(FieldBuilder::inRange)) return false;
        entries.forEach(FieldBuilder::save);
        builder.savingRunnable.run();
        return true;
    }
}

// Replacement for Cloth Config's ConfigEntryBuilder: starts a field of each kind
package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;

public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 title, boolean value) { return new FieldBuilder<>(title, value); }
    public FieldBuilder<Integer> startIntField(class_2561 title, int value) { return new FieldBuilder<>(title, value); }
    public FieldBuilder<Float> startFloatField(class_2561 title, float value) { return new FieldBuilder<>(title, value); }
}

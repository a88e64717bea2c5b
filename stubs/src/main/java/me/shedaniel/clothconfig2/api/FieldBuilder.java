// Replacement for Cloth Config's field builders and the entries they build: a value with its default, bounds and save consumer
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.class_2561;

public class FieldBuilder<T extends Comparable<T>> {
    public final class_2561 title;
    public T value;
    private T defaultValue, min, max;
    private Consumer<T> saveConsumer = v -> {};

    FieldBuilder(class_2561 title, T value) {
        this.title = title;
        this.value = value;
    }

    public FieldBuilder<T> setDefaultValue(T value) { defaultValue = value; return this; }
    public FieldBuilder<T> setMin(T min) { this.min = min; return this; }
    public FieldBuilder<T> setMax(T max) { this.max = max; return this; }
    public FieldBuilder<T> setTooltip(class_2561 tooltip) { return this; } // nothing is displayed here
    public FieldBuilder<T> setSaveConsumer(Consumer<T> consumer) { saveConsumer = consumer; return this; }
    public FieldBuilder<T> build() { return this; }

    /** The user's reset button. */
    public void reset() { value = defaultValue; }

    boolean inRange() {
        return (min == null || value.compareTo(min) >= 0) && (max == null || value.compareTo(max) <= 0);
    }

    void save() { saveConsumer.accept(value); }
}

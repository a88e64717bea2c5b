/*
 * Builds a Cloth Config screen that edits the live Config instance and returns to the given parent
 * screen. Each entry starts from the field's current value and carries a save consumer that writes
 * the edited value back into cfg, the object Config.get returned when the screen was built.
 * setSavingRunnable hands Config::save to Cloth, which writes INSTANCE to disk and reloads it, so
 * edits reach the file only through that object. Default values repeat Config's initializers and
 * must change together with them.
 */
package mhz.hydroupgrade.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigScreen {

    // ---------------------------------------------------------------------
    // Crea la schermata di configurazione usando Cloth Config
    // ---------------------------------------------------------------------
    public static class_437 create(class_437 parent) {
        // cfg is captured once. The lambdas below write into this object, so it must be the same
        // instance that Config.save serializes.
        Config cfg = Config.get();

        // setParentScreen gives the built screen the screen to go back to, so callers pass the
        // screen they open it from.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_30163("HydroUpgrade Config"));

        // One entry builder serves every category. It only creates entries, and each category's
        // addEntry decides which tab they appear in.
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // ---------------------------------------------------------------------
        // CATEGORY: General
        // ---------------------------------------------------------------------
        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_30163("General"));

        // Resetting in the screen restores setDefaultValue(true), which matches the isEnable
        // initializer in Config.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_30163("Enable Mod"), cfg.isEnable)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> cfg.isEnable = newValue)
                .build());

        // No setMin or setMax is set, so any int is accepted for the water surface Y. The default
        // 62 mirrors the field's initializer.
        general.addEntry(entryBuilder.startIntField(class_2561.method_30163("Water Surface"), cfg.waterSurface)
                .setDefaultValue(62)
                .setTooltip(class_2561.method_43470("Default Water Surface Y."))
                .setSaveConsumer(newValue -> cfg.waterSurface = newValue)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_30163("Show Gadget GUI"), cfg.gadget_enable)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> cfg.gadget_enable = newValue)
                .build());

        // Gadget coordinates have no bounds. With no minimum set, negative values such as the Y
        // default of -28 stay valid.
        general.addEntry(entryBuilder.startIntField(class_2561.method_30163("Gadget X"), cfg.gadget_pos_x)
                .setDefaultValue(116)
                .setTooltip(class_2561.method_43470("Gadget Position X"))
                .setSaveConsumer(newValue -> cfg.gadget_pos_x = newValue)
                .build());

        general.addEntry(entryBuilder.startIntField(class_2561.method_30163("Gadget Y"), cfg.gadget_pos_y)
                .setDefaultValue(-28)
                .setTooltip(class_2561.method_43470("Gadget Position Y"))
                .setSaveConsumer(newValue -> cfg.gadget_pos_y = newValue)
                .build());

        // ---------------------------------------------------------------------
        // CATEGORY: Surface Limiter
        // ---------------------------------------------------------------------
        ConfigCategory surfaceLimit = builder.getOrCreateCategory(class_2561.method_30163("Surface Limiter"));

        // getOrCreateCategory returns the existing category for a title already used, so reusing a
        // title would merge these entries into that tab.
        surfaceLimit.addEntry(entryBuilder.startBooleanToggle(class_2561.method_30163("Enable"), cfg.surfaceLimiter_isEnable)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> cfg.surfaceLimiter_isEnable = newValue)
                .build());

        // ---------------------------------------------------------------------
        // CATEGORY: Inventory Weight
        // ---------------------------------------------------------------------
        ConfigCategory inventoryWeight = builder.getOrCreateCategory(class_2561.method_30163("Inventory Weight"));

        inventoryWeight.addEntry(entryBuilder.startBooleanToggle(class_2561.method_30163("Enable"), cfg.inventoryWeight_isEnable)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> cfg.inventoryWeight_isEnable = newValue)
                .setTooltip(class_2561.method_43470("Affects buoyancy in water, the heavier you are the more you sink."))
                .build());

        // The bounds 0 to 10 apply only in this screen. Config.load does not clamp a value typed
        // into the JSON file.
        inventoryWeight.addEntry(entryBuilder.startFloatField(class_2561.method_30163("Weight Scale"), cfg.inventoryWeight_scale)
                .setDefaultValue(1.0f)
                .setMin(0f).setMax(10f)
                .setTooltip(class_2561.method_43470("Weight scaling ( 1.0 = 100% )"))
                .setSaveConsumer(newValue -> cfg.inventoryWeight_scale = newValue)
                .build());

        // ---------------------------------------------------------------------
        // CATEGORY: Depth Pressure
        // ---------------------------------------------------------------------
        ConfigCategory DepthWaterPressure = builder.getOrCreateCategory(class_2561.method_30163("Depth Pressure"));

        DepthWaterPressure.addEntry(entryBuilder.startBooleanToggle(class_2561.method_30163("Enable"), cfg.depthPressure_isEnable)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> cfg.depthPressure_isEnable = newValue)
                .setTooltip(class_2561.method_43470("Do damage when player dive too deep without protection."))
                .build());

        // The minimum of 1 keeps zero and negative steps out of values entered here, though not
        // out of the file.
        DepthWaterPressure.addEntry(entryBuilder.startIntField(class_2561.method_30163("Depth Pressure Step"), cfg.depthPressure_depthStep)
                .setDefaultValue(32)
                .setMin(1).setMax(512)
                .setTooltip(class_2561.method_43470("Distance between each pressure level."))
                .setSaveConsumer(newValue -> cfg.depthPressure_depthStep = newValue)
                .build());

        // Range 0 to 100. The default 0.5 matches the initializer of depthPressure_damageScale.
        DepthWaterPressure.addEntry(entryBuilder.startFloatField(class_2561.method_30163("Depth Pressure Damage Scaling"), cfg.depthPressure_damageScale)
                .setDefaultValue(0.5f)
                .setMin(0f).setMax(100f)
                .setTooltip(class_2561.method_43470("Damage Scaling."))
                .setSaveConsumer(newValue -> cfg.depthPressure_damageScale = newValue)
                .build());

        // ---------------------------------------------------------------------
        // CATEGORY: Depth Lung Adaptation
        // ---------------------------------------------------------------------
        ConfigCategory DepthLungAdaptation = builder.getOrCreateCategory(class_2561.method_30163("Lung Adaptation"));

        DepthLungAdaptation.addEntry(entryBuilder.startBooleanToggle(class_2561.method_30163("Enable"), cfg.lungPressure_isEnable)
                .setDefaultValue(true)
                .setSaveConsumer(newValue -> cfg.lungPressure_isEnable = newValue)
                .setTooltip(class_2561.method_43470("Lung adaptation during ascent and descent."))
                .build());

        // A lower bound of 0.005 rather than 0 keeps the adaptation speed positive when set from
        // this screen. The default 0.165 matches Config.
        DepthLungAdaptation.addEntry(entryBuilder.startFloatField(class_2561.method_30163("Adaptation Speed"), cfg.lungPressure_adaptionSpeed)
                .setDefaultValue(0.165f)
                .setMin(0.005f).setMax(2f)
                .setSaveConsumer(newValue -> cfg.lungPressure_adaptionSpeed = newValue)
                .build());

        // The allowed difference before damage, per the tooltip, is bounded 0.5 to 100. The
        // default 5 matches lungPressure_maxDif.
        DepthLungAdaptation.addEntry(entryBuilder.startFloatField(class_2561.method_30163("Max difference"), cfg.lungPressure_maxDif)
                .setDefaultValue(5f)
                .setMin(0.5f).setMax(100f)
                .setTooltip(class_2561.method_43470("Max difference before do damage."))
                .setSaveConsumer(newValue -> cfg.lungPressure_maxDif = newValue)
                .build());

        // This is the last entry. After it, setSavingRunnable registers Config::save, whose reload
        // replaces INSTANCE, so a screen built after saving picks up the new object through
        // Config.get.
        DepthLungAdaptation.addEntry(entryBuilder.startFloatField(class_2561.method_30163("Damage Scaling"), cfg.lungPressure_damageScale)
                .setDefaultValue(0.5f)
                .setMin(0f).setMax(100f)
                .setTooltip(class_2561.method_43470("Damage scaling."))
                .setSaveConsumer(newValue -> cfg.lungPressure_damageScale = newValue)
                .build());

        // ---------------------------------------------------------------------
        // SAVE ACTION
        // ---------------------------------------------------------------------
        builder.setSavingRunnable(Config::save);

        // ---------------------------------------------------------------------
        // Build the screen
        // ---------------------------------------------------------------------
        return builder.build();
    }
}

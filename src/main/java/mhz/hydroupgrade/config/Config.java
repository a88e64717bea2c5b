/*
 * Holds the mod's settings as one shared Config instance persisted with Gson to
 * config/hydroUpgrade.json. load reads the file, or creates defaults and writes them when the file
 * is absent. save writes the current instance and then calls load again, so the instance is
 * replaced by what was parsed back. get loads lazily on first use, and each load ends by logging
 * the values through debugConfig.
 */
package mhz.hydroupgrade.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.text2speech.Narrator;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class Config {
    // ---------------------------------------------------------------------
    // GSON
    // ---------------------------------------------------------------------
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * A relative path, so java.io.File resolves it against the process working directory.
     */
    private static final File CONFIG_FILE = new File("config/hydroUpgrade.json");

    // ---------------------------------------------------------------------
    // Config Data Common
    // ---------------------------------------------------------------------
    public static boolean isCompatible = true;

    /**
     * Gson reads and writes these instance fields. It skips static fields by default, so
     * isCompatible above never reaches the file and holds only the runtime flag that
     * compatibleCheck sets.
     */
    public boolean isEnable = true;
    /**
     * These initializers are the defaults. Gson builds the object through the no-argument
     * constructor, so any key missing from the file keeps the value given here.
     */
    public int waterSurface = 62;
    public boolean gadget_enable = true;
    public int gadget_pos_x = 116;
    public int gadget_pos_y = -28;

    public boolean surfaceLimiter_isEnable = true;
    public boolean inventoryWeight_isEnable = true;
    public float inventoryWeight_scale = 1.0f;
    public boolean depthPressure_isEnable = true;
    public int depthPressure_depthStep = 32;
    public float depthPressure_damageScale = 0.5f;

    public boolean lungPressure_isEnable = true;
    public float lungPressure_adaptionSpeed = 0.165f;
    public float lungPressure_maxDif = 5.0f;
    public float lungPressure_damageScale = 0.5f;

    // ---------------------------------------------------------------------
    // Singleton instance
    // ---------------------------------------------------------------------
    private static Config INSTANCE;

    public static Config get() {
        if (INSTANCE == null) {
            load();
        }
        return INSTANCE;
    }

    // ---------------------------------------------------------------------
    // Load or create config
    // ---------------------------------------------------------------------
    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // No range check happens here, so values edited directly in the file bypass the
                // minimum and maximum bounds that the config screen enforces.
                INSTANCE = GSON.fromJson(reader, Config.class);
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                // A read or parse failure leaves the file untouched and falls back to defaults in
                // memory only.
                INSTANCE = new Config();
            }
            // an empty file parses to null
            if (INSTANCE == null) {
                INSTANCE = new Config();
            }
        } else {
            INSTANCE = new Config();
            // On first run this nests when the write succeeds. save writes the defaults and calls
            // load, which now finds the file and parses it, so debugConfig logs once inside that
            // call and once more below.
            save(); // genera il file con i valori default
        }
        debugConfig();
    }

    // ---------------------------------------------------------------------
    // Save config file
    // ---------------------------------------------------------------------
    public static void save() {
        System.out.println("Saving Config...");
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            System.out.println(INSTANCE);
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(e);
        }
        // Every path through load assigns a new object, so references taken earlier from get no
        // longer point at the live INSTANCE.
        load();
    }

    // ---------------------------------------------------------------------
    // Debug Current Config Values
    // ---------------------------------------------------------------------
    public static void debugConfig() {
        Narrator.LOGGER.info("Displaying config");

        Narrator.LOGGER.info("----- General --------------");
        // Each Config.get here returns the already-assigned INSTANCE, because load sets it before
        // calling debugConfig.
        Narrator.LOGGER.info("- IsEnable : " + Config.get().isEnable);
        Narrator.LOGGER.info("- WaterSurface : " + Config.get().waterSurface);
        Narrator.LOGGER.info("- Gadget X : " + Config.get().gadget_pos_x);
        Narrator.LOGGER.info("- Gadget Y : " + Config.get().gadget_pos_y);

        Narrator.LOGGER.info("----- Inventory Weight -----");
        Narrator.LOGGER.info("- IsInventoryWeightEnable : " + Config.get().inventoryWeight_isEnable);
        Narrator.LOGGER.info("- IsInventoryWeightScale : " + Config.get().inventoryWeight_scale);

        Narrator.LOGGER.info("----- Depth Pressure -------");
        Narrator.LOGGER.info("- DepthPressureEnable : " + Config.get().depthPressure_isEnable);
        Narrator.LOGGER.info("- DepthPressureDepthStep : " + Config.get().depthPressure_depthStep);
        Narrator.LOGGER.info("- DepthPressureDamageScale : " + Config.get().depthPressure_damageScale);

        Narrator.LOGGER.info("----- Lung Pressure --------");
        Narrator.LOGGER.info("- LungPressureEnable : " + Config.get().lungPressure_isEnable);
        Narrator.LOGGER.info("- LungPressureAdapSpeed : " + Config.get().lungPressure_adaptionSpeed);
        Narrator.LOGGER.info("- LungPressureMaxDif : " + Config.get().lungPressure_maxDif);
        Narrator.LOGGER.info("- LungPressureDamageScale : " + Config.get().lungPressure_damageScale);
    }
}

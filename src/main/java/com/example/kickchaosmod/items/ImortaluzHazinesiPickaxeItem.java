package com.example.kickchaosmod.items;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1832;
import net.minecraft.class_1856;

/**
 * A pickaxe built on its own material; it takes no settings from the caller.
 */
public class ImortaluzHazinesiPickaxeItem extends class_1810 {

    // Definimos un material de herramienta personalizado para el Pico Imortaluz
    private static final class_1832 IMORTALUZ_MATERIAL = new class_1832() {
        @Override
        public int method_8025() {
            return 2048; // Durabilidad.
        }

        @Override
        public float method_8027() {
            return 1.0f; // Velocidad de minería.
        }

        @Override
        public float method_8028() {
            return 2.0f; // Daño de ataque base del material.
        }

        @Override
        public int method_8024() {
            return 3; // Nivel de minería 3.
        }

        @Override
        public int method_8026() {
            return 18; // Encantabilidad.
        }

        @Override
        public class_1856 method_8023() {
            // Only this single item can repair the pickaxe.
            return class_1856.method_8091(class_1802.field_8477); // Ingrediente de reparación.
        }
    };

    /**
     * The stack limit is fixed at 1 here, so ModItems passes no settings.
     */
    public ImortaluzHazinesiPickaxeItem() {
        // Attack Damage: 0
        // Attack Speed: -2.8
        // Settings: 1 como maxCount
        super(IMORTALUZ_MATERIAL, 0, -2.8f, new class_1792.class_1793().method_7889(1));
    }
}

// Stand-in for Fabric API's FabricBlockSettings: block settings with chained setters.
package net.fabricmc.fabric.api.object.builder.v1.block;

import net.minecraft.class_1299;
import net.minecraft.class_4970;

public class FabricBlockSettings extends class_4970.class_2251 {
	private FabricBlockSettings(class_4970.class_2251 settings) {
		super(settings);
	}

	public static FabricBlockSettings copyOf(class_4970 block) {
		return new FabricBlockSettings(block.settings);
	}

	/**
	 * Sets only hardness here, unlike Fabric API, where strength sets both hardness and blast
	 * resistance to this value.
	 */
	public FabricBlockSettings strength(float strength) {
		hardness = strength;
		return this;
	}

	public FabricBlockSettings requiresTool() {
		toolRequired = true;
		return this;
	}

	@Deprecated
	public FabricBlockSettings luminance(int luminance) {
		this.luminance = luminance;
		return this;
	}

	public FabricBlockSettings nonOpaque() {
		opaque = false;
		return this;
	}

	public FabricBlockSettings allowsSpawning(class_4970.class_4972<class_1299<?>> predicate) {
		allowsSpawningPredicate = predicate;
		return this;
	}

	public FabricBlockSettings solidBlock(class_4970.class_4973 predicate) {
		solidBlockPredicate = predicate;
		return this;
	}

	public FabricBlockSettings suffocates(class_4970.class_4973 predicate) {
		suffocationPredicate = predicate;
		return this;
	}

	public FabricBlockSettings blockVision(class_4970.class_4973 predicate) {
		blockVisionPredicate = predicate;
		return this;
	}
}

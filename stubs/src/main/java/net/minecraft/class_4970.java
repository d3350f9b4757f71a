// Stand-in for Minecraft's AbstractBlock (class_4970) with its Settings, block state base and predicates.
package net.minecraft;

/**
 * State checks read plain setting flags here, while Minecraft derives solidity from collision
 * shapes.
 */
public abstract class class_4970 {
	// Public here so that FabricBlockSettings.copyOf can read it (the real API reaches it through an accessor).
	public final class_2251 settings;

	protected class_4970(class_2251 settings) {
		this.settings = settings;
	}

	public static class class_2251 {
		protected float hardness;
		protected boolean toolRequired;
		protected int luminance;
		protected boolean opaque = true;
		protected boolean air;
		protected boolean liquid;
		protected boolean fullCube = true;
		protected class_4972<class_1299<?>> allowsSpawningPredicate;
		protected class_4973 solidBlockPredicate;
		protected class_4973 suffocationPredicate;
		protected class_4973 blockVisionPredicate;

		protected class_2251() {
		}

		protected class_2251(class_2251 other) {
			hardness = other.hardness;
			toolRequired = other.toolRequired;
			luminance = other.luminance;
			opaque = other.opaque;
			air = other.air;
			liquid = other.liquid;
			fullCube = other.fullCube;
			allowsSpawningPredicate = other.allowsSpawningPredicate;
			solidBlockPredicate = other.solidBlockPredicate;
			suffocationPredicate = other.suffocationPredicate;
			blockVisionPredicate = other.blockVisionPredicate;
		}
	}

	public abstract static class class_4971 {
		public abstract class_2248 method_26204();

		public boolean method_26215() {
			return method_26204().settings.air;
		}

		public boolean method_27852(class_2248 block) {
			return method_26204() == block;
		}

		/**
		 * With no predicate set, fullCube, air and liquid decide; Minecraft's default predicate
		 * tests the collision shape.
		 */
		public boolean method_26234(class_1922 world, class_2338 pos) {
			class_2251 settings = method_26204().settings;
			if (settings.solidBlockPredicate != null) {
				return settings.solidBlockPredicate.test((class_2680) this, world, pos);
			}
			return settings.fullCube && !settings.air && !settings.liquid;
		}

		public boolean method_51367() {
			class_2251 settings = method_26204().settings;
			return !settings.air && !settings.liquid;
		}
	}

	@FunctionalInterface
	public interface class_4972<A> {
		boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
	}

	@FunctionalInterface
	public interface class_4973 {
		boolean test(class_2680 state, class_1922 world, class_2338 pos);
	}
}

// Stand-in for Fabric Loader's FabricLoader: the game directory, its config folder, the environment, and
// the entrypoints that fabric.mod.json files on the class path name.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	private Path gameDir = Path.of(".");
	private final Map<Class<?>, Object> instances = new HashMap<>();

	private FabricLoader() {
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** Set by the start (--gameDir) before any mod loads. */
	public void setGameDir(Path gameDir) {
		this.gameDir = gameDir;
	}

	public Path getConfigDir() {
		Path dir = gameDir.resolve("config");
		try {
			Files.createDirectories(dir);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return dir;
	}

	/**
	 * Always CLIENT in this stub; Fabric Loader reports the side the game really runs on, so
	 * SERVER on a dedicated server.
	 */
	public EnvType getEnvironmentType() {
		return EnvType.CLIENT;
	}

	/** One instance per class, shared by every entrypoint that names it. */
	public synchronized <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> result = new ArrayList<>();
		try {
			Enumeration<URL> mods = FabricLoader.class.getClassLoader().getResources("fabric.mod.json");
			while (mods.hasMoreElements()) {
				try (Reader reader = new InputStreamReader(mods.nextElement().openStream(), StandardCharsets.UTF_8)) {
					JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
					if (entrypoints == null || !entrypoints.has(key)) continue;
					for (JsonElement name : entrypoints.getAsJsonArray(key)) {
						// Each entry must be a plain class name: unlike Fabric Loader, this stub
						// reads no adapter objects and no Class::member references.
						Class<?> entrypoint = Class.forName(name.getAsString());
						Object instance = instances.get(entrypoint);
						if (instance == null) {
							instance = entrypoint.getDeclaredConstructor().newInstance();
							instances.put(entrypoint, instance);
						}
						result.add(type.cast(instance));
					}
				}
			}
		} catch (ReflectiveOperationException | IOException e) {
			throw new IllegalStateException("Cannot load the " + key + " entrypoints", e);
		}
		return result;
	}
}

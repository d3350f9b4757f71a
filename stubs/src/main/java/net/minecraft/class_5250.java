// Stand-in for Minecraft's MutableText (class_5250): literal or translatable text with siblings.
// getString() resolves keys from assets/*/lang/en_us.json on the class path, filling %s with the arguments.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

/**
 * Keys always resolve against the en_us files on the class path, whatever language the client was
 * given, unlike Minecraft, which uses the loaded language.
 */
public class class_5250 implements class_2561 {
	private static Map<String, String> language;

	private final String literal;
	private final String key;
	private final Object[] args;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_124 formatting;

	class_5250(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	@Override
	public class_5250 method_27661() {
		class_5250 copy = new class_5250(literal, key, args);
		copy.siblings.addAll(siblings);
		copy.formatting = formatting;
		return copy;
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder();
		if (literal != null) {
			out.append(literal);
		} else {
			String pattern = language().get(key);
			if (pattern == null) {
				out.append(key);
			} else {
				Object[] resolved = new Object[args.length];
				for (int i = 0; i < args.length; i++) {
					resolved[i] = args[i] instanceof class_2561 text ? text.getString() : String.valueOf(args[i]);
				}
				try {
					out.append(String.format(pattern, resolved));
				} catch (RuntimeException e) {
					out.append(pattern);
				}
			}
		}
		for (class_2561 sibling : siblings) {
			out.append(sibling.getString());
		}
		return out.toString();
	}

	@Override
	public String toString() {
		return getString();
	}

	private static synchronized Map<String, String> language() {
		if (language == null) {
			language = new HashMap<>();
			try {
				Enumeration<URL> roots = class_5250.class.getClassLoader().getResources("assets");
				while (roots.hasMoreElements()) {
					URL root = roots.nextElement();
					if (root.getProtocol().equals("file")) {
						try (Stream<Path> files = Files.list(Path.of(root.toURI()))) {
							for (Path file : (Iterable<Path>) files.map(ns -> ns.resolve("lang/en_us.json"))::iterator) {
								if (Files.exists(file)) {
									try (InputStream in = Files.newInputStream(file)) {
										load(in);
									}
								}
							}
						}
					} else if (root.openConnection() instanceof JarURLConnection jar) {
						for (JarEntry entry : (Iterable<JarEntry>) jar.getJarFile().stream()::iterator) {
							if (entry.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
								try (InputStream in = jar.getJarFile().getInputStream(entry)) {
									load(in);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				throw new IllegalStateException("Cannot read the language files", e);
			}
		}
		return language;
	}

	private static void load(InputStream in) {
		Map<String, String> entries = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
				new TypeToken<Map<String, String>>() {}.getType());
		language.putAll(entries);
	}
}
